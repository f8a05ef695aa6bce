/*
 * A toilet block that can be sat on and waterlogged, backed by a TileEntityToilet that holds the
 * isOpen and isFlushing flags and is handled as a container. Main-hand interaction opens, closes
 * or flushes the toilet, or seats the player through IBlockSitable.sitDown using the offsets
 * computed here. Entities reach the tile through entityInside only while it is open. FACING picks
 * the shape, the seat offsets and which side each interaction uses, and WATERLOGGED decides the
 * fluid state. A ticker set up in m_142354_ drives TileEntityToilet.tick.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockPotionsJarVoxelShapes;
import com.weltano.jcslabs.blocks.voxelshapes.BlockToiletVoxelShapes;
import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.tileentity.TileEntityToilet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockToilet extends Block implements IBlockSitable, SimpleWaterloggedBlock, EntityBlock {

	/**
	 * Chooses the shape, the seat offsets and which clicked face or player direction counts for
	 * each interaction.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * Set to true on placement when the fluid already there is Fluids.f_76193_; m_5888_ then
	 * reports that fluid.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public BlockToilet(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces NORTH and is not waterlogged; m_5573_ replaces both values on
		// placement.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
	}

	/**
	 * Runs only when the new state is a different block, so a change to FACING or WATERLOGGED
	 * alone keeps the block entity and its contents; super is called only inside that check too.
	 */
	@Override
	public void m_6810_(BlockState oldState, Level world, BlockPos pos, BlockState newState, boolean livingEntityIn) {
		if (!oldState.m_60713_(newState.m_60734_())) {
			BlockEntity blockentity = world.m_7702_(pos);
			if (blockentity instanceof TileEntityToilet) {
				// The block entity read at pos is passed to Containers.m_19002_, and
				// world.m_46717_ is called, before super.m_6810_ runs.
				Containers.m_19002_(world, pos, (TileEntityToilet) blockentity);
				world.m_46717_(pos, this);
			}

			super.m_6810_(oldState, world, pos, newState, livingEntityIn);
		}
	}

	/**
	 * Returns true for every state.
	 */
	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level worldIn, BlockPos pos) {
		// The value follows whatever block entity is at pos, as computed by
		// AbstractContainerMenu.m_38918_.
		return AbstractContainerMenu.m_38918_(worldIn.m_7702_(pos));
	}

	@Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        BlockEntity tileEntity = world.m_7702_(pos);
        // A closed toilet, or any block entity that is not a TileEntityToilet, ignores the entity.
        if(tileEntity instanceof TileEntityToilet && ((TileEntityToilet) tileEntity).isOpen) {

            ((TileEntityToilet) tileEntity).entityInside(world, pos, state, entity);
        }
    }

	/**
	 * There are three exclusive branches, keyed on m_6144_, the main hand, and whether the hit
	 * face's m_122424_ or the player's m_6350_ equals FACING (open/sit and close) or
	 * FACING.m_122427_ (flush). Only the first branch returns SUCCESS, and closing and flushing
	 * fall through to PASS.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult rayTraceResult) {
		TileEntityToilet tile = (TileEntityToilet) world.m_7702_(pos);
		if (!player.m_6144_() && hand == InteractionHand.MAIN_HAND && (rayTraceResult.m_82434_().m_122424_() == state.m_61143_(FACING) || player.m_6350_() == state.m_61143_(FACING)) && player.m_21205_().m_41619_()) {
			// When the tile is closed, only the side where world.m_5776_() is false opens it. When
			// it is open, sitDown runs, which does nothing where world.f_46443_ is true. SUCCESS
			// is returned in every case.
			if(!tile.isOpen && !world.m_5776_())
				tile.open();
			else
				if(tile.isOpen)
					sitDown(state, world, pos, player);
			return InteractionResult.SUCCESS;
		} else if (player.m_6144_() && hand == InteractionHand.MAIN_HAND && (rayTraceResult.m_82434_().m_122424_() == state.m_61143_(FACING) || player.m_6350_() == state.m_61143_(FACING)) && tile.isOpen && !world.m_5776_() && player.m_21205_().m_41619_()) {
			tile.close();
		} else if (!player.m_6144_() && hand == InteractionHand.MAIN_HAND && (rayTraceResult.m_82434_().m_122424_() == state.m_61143_(FACING).m_122427_() || player.m_6350_() == state.m_61143_(FACING).m_122427_()) && !tile.isFlushing) {
			tile.flush();
		}

		return InteractionResult.PASS;
	}

	/**
	 * This seat height above pos is used by sitDown and is the same for every state.
	 */
	public double getYOffset(BlockState state) {
		return 0.25;
	}
	/**
	 * Moves the seat along x by -2/16 times the x step of FACING.m_122424_(): a step of 1 gives
	 * -0.125, -1 gives 0.125, and 0 gives 0.
	 */
	public double getXOffset(BlockState state) {
		final Direction passangerFacing = (state.m_61143_(FACING)).m_122424_();
		return passangerFacing.m_122436_().m_123341_() * -2.0 / 16.0;
	}
	/**
	 * The same rule applies on z; for example, a z step of -1 moves the seat +0.125.
	 */
	public double getZOffset(BlockState state) {
		final Direction passangerFacing = (state.m_61143_(FACING)).m_122424_();
		return passangerFacing.m_122436_().m_123343_() * -2.0 / 16.0;
	}

	/**
	 * Both properties must be registered here, because the constructor and the other methods set
	 * or read them on every state.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		final BlockPos blockpos = ctx.m_8083_();
		final FluidState fluidState = ctx.m_43725_().m_6425_(blockpos);
		// FACING comes from ctx.m_8125_(). WATERLOGGED is true only when the fluid at the target
		// position is Fluids.f_76193_; any other fluid, or none, gives false.
		return this.m_49966_().m_61124_(FACING, ctx.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(fluidState.m_76152_() == Fluids.f_76193_));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_.m_76068_(false); any other state gets the
		// parent's fluid state.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

    /**
     * Creates the TileEntityToilet that the other methods read at pos and cast.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityToilet(pos, state);
    }

    /**
     * Runs super, then passes id and param to the block entity at pos; with no block entity there,
     * the result is false.
     */
    @Override
	public boolean m_8133_(BlockState state, Level worldIn, BlockPos pos, int id, int param) {
		super.m_8133_(state, worldIn, pos, id, param);
		final BlockEntity blockEntity = worldIn.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(id, param);
	}

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> expectedType,
    BlockEntityType<E> targetType, BlockEntityTicker<? super E> ticker
    ) {
        // Compares the two types by reference and returns the ticker cast to the expected type
        // only when they match; otherwise it returns null, so other block entity types get no
        // ticker.
        return targetType == expectedType ? (BlockEntityTicker<A>) ticker : null;
    }

    /**
     * Picks a shape for each of the four horizontal FACING values; any other value falls to the
     * last branch, which uses the BlockPotionsJarVoxelShapes shape.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		if (state.m_61143_(FACING) == Direction.NORTH) {
			return BlockToiletVoxelShapes.NORTH;
		} else if (state.m_61143_(FACING) == Direction.EAST) {
			return BlockToiletVoxelShapes.EAST;
		} else if (state.m_61143_(FACING) == Direction.SOUTH) {
			return BlockToiletVoxelShapes.SOUTH;
		} else if (state.m_61143_(FACING) == Direction.WEST) {
			return BlockToiletVoxelShapes.WEST;
		} else
			return BlockPotionsJarVoxelShapes.NORTH;
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// ticks only on the server side
		return level.f_46443_ ? null : createTickerHelper(type, TileEntityInit.toilet.get(),
		(lambdaLevel, lambdaPos, lambdaState, lambdaEntity) -> {
			// This cast relies on createTickerHelper returning this lambda only when type is
			// TileEntityInit.toilet.get().
			TileEntityToilet.tick(lambdaLevel, lambdaPos, lambdaState, (TileEntityToilet)lambdaEntity);
		});
	}

    @Override
    public boolean m_7357_(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
		// False for every state and PathComputationType.
		return false;
	}


}
