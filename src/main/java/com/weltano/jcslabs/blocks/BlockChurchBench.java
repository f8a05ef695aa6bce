/*
 * Implements a bench made of a BOTTOM half and a TOP half at pos.m_7494_(), which a player can sit
 * on and which links sideways with neighbouring benches of the same facing. m_5573_ builds the
 * BOTTOM state and refuses the spot when the position above it cannot take a block; m_6402_ then
 * writes the TOP half there. Each state carries four link flags, read from the four horizontal
 * neighbours on placement and on every m_7417_ call. m_5940_ turns FACING, HALF and those flags
 * into a FULL, START, END or MIDDLE shape. Breaking one half also removes its partner.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockChurchBenchVoxelShapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockChurchBench extends Block implements IBlockSitable {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * Each link flag is true when the neighbour on that side is a bench with the same FACING; only
	 * the two flags lying across FACING affect the shape.
	 */
	public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
	public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
	public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
	public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");
	/**
	 * Tells which of the two stacked blocks this state is; only BOTTOM accepts sitting.
	 */
	public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;

	public BlockChurchBench(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces NORTH, is dry, has no links and is the BOTTOM half.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(NORTH, false).m_61124_(EAST, false).m_61124_(SOUTH, false).m_61124_(WEST, false).m_61124_(HALF, Half.BOTTOM));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult context) {
		// Sitting needs m_6144_ to be false, the main hand and the BOTTOM half, plus either a hit
		// face whose m_122424_ equals FACING or a player whose m_6350_ equals FACING; every other
		// case returns PASS.
		if (!player.m_6144_() && hand == InteractionHand.MAIN_HAND && state.m_61143_(HALF) == Half.BOTTOM &&
				(context.m_82434_().m_122424_() == state.m_61143_(FACING) ||
						(player.m_6350_() == state.m_61143_(FACING)))) {

			sitDown(state, world, pos, player);

			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}

	@Override
	public double getYOffset(BlockState state) {
		// The seat height is the same for every state.
		return 0.375D;
	}

	@Override
	public double getXOffset(BlockState state) {
		// The offset follows m_122424_ of FACING, so it points away from the direction the bench
		// faces.
		final Direction facing = state.m_61143_(FACING).m_122424_();

		// The x component of that direction's vector times 3/16: a component of 1 gives 0.1875, -1
		// gives -0.1875 and 0 gives 0.
		return (facing.m_122436_().m_123341_() * 3D) / 16D;
	}

	@Override
	public double getZOffset(BlockState state) {
		final Direction facing = state.m_61143_(FACING).m_122424_();

		// Same rule as getXOffset but on the z component, so exactly one of the two offsets is
		// nonzero for a horizontal facing.
		return (facing.m_122436_().m_123343_() * 3D) / 16D;
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level worldIn, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		// Partner removal runs only when f_46443_ is false, and super is called either way.
		if(!worldIn.f_46443_) {
			final Half doubleblockhalf = state.m_61143_(HALF);
			BlockPos blockpos;
			BlockState blockstate;

			if(doubleblockhalf == Half.TOP) {
				blockpos = pos.m_7495_();
				blockstate = worldIn.m_8055_(blockpos);

				// The block below is cleared only when it is this same block in the BOTTOM half,
				// so an unrelated block there is left alone.
				if(blockstate.m_60734_() == state.m_60734_() && blockstate.m_61143_(HALF) == Half.BOTTOM)
					worldIn.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 35);
			} else if(doubleblockhalf == Half.BOTTOM) {
				blockpos = pos.m_7494_();
				blockstate = worldIn.m_8055_(blockpos);

				// Mirrors the TOP case: the block at m_7494_ is cleared only if it is this block's
				// TOP half.
				if(blockstate.m_60734_() == state.m_60734_() && blockstate.m_61143_(HALF) == Half.TOP)
					worldIn.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 35);
			}
		}

		return super.onDestroyedByPlayer(state, worldIn, pos, player, willHarvest, fluid);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Lists all seven properties the constructor and the other methods set on this block's
		// states.
		builder.m_61104_(FACING, WATERLOGGED, NORTH, EAST, SOUTH, WEST, HALF);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockPos blockpos = context.m_8083_();
		// Refuses when the position is too high for a TOP half or the block at m_7494_ fails
		// m_60629_; if m_151558_ returned 320, a bench at y 319 is refused because 319 < 319 is
		// false. Returning null means nothing is placed.
		if (blockpos.m_123342_() < context.m_43725_().m_151558_() - 1 && context.m_43725_().m_8055_(blockpos.m_7494_()).m_60629_(context)) {
			FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
			// WATERLOGGED is true only when the fluid at the spot is Fluids.f_76193_.
			BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(HALF, Half.BOTTOM).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
			// The connection flags are read from the neighbours here, the same way m_7417_ reads them.
			Level level = context.m_43725_();
			// A neighbour counts only when its FACING equals the new bench's, so two benches set
			// side by side at right angles stay unlinked.
			return blockstate.m_61124_(NORTH, isJoinedBench(level.m_8055_(blockpos.m_142127_()), context.m_8125_()))
					.m_61124_(EAST, isJoinedBench(level.m_8055_(blockpos.m_142126_()), context.m_8125_()))
					.m_61124_(SOUTH, isJoinedBench(level.m_8055_(blockpos.m_142128_()), context.m_8125_()))
					.m_61124_(WEST, isJoinedBench(level.m_8055_(blockpos.m_142125_()), context.m_8125_()));
		} else {
			return null;
		}
	}

	@Override
	public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		FluidState ifluidstate = worldIn.m_6425_(pos.m_7494_());
		// The TOP half copies the bottom's FACING and link flags; only its WATERLOGGED value is
		// read again, from the fluid at its own position.
		worldIn.m_7731_(pos.m_7494_(), state.m_61124_(HALF, Half.TOP).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_), 3);
	}

	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
		if (stateIn.m_61143_(WATERLOGGED)) {
			// Schedules a fluid tick at this position so the water in the bench keeps flowing.
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		}

		// A half whose partner is no longer this block with the opposite half turns into air.
		if (BlockDoubleVertical.hasLostPartner(this, stateIn, facing, facingState)) {
			return Blocks.f_50016_.m_49966_();
		}

		// All four flags are read again on every call, whichever neighbour changed, using this
		// bench's own FACING.
		final Direction stateFacing = stateIn.m_61143_(FACING);

		final boolean north = isJoinedBench(worldIn.m_8055_(currentPos.m_142127_()), stateFacing);
		final boolean east = isJoinedBench(worldIn.m_8055_(currentPos.m_142126_()), stateFacing);
		final boolean south = isJoinedBench(worldIn.m_8055_(currentPos.m_142128_()), stateFacing);
		final boolean west = isJoinedBench(worldIn.m_8055_(currentPos.m_142125_()), stateFacing);

		return stateIn.m_61124_(NORTH, north).m_61124_(EAST, east).m_61124_(SOUTH, south).m_61124_(WEST, west);
	}

	private static boolean isJoinedBench(BlockState neighbour, Direction facing) {
		// The instanceof check also accepts subclasses of this bench.
		return neighbour.m_60734_() instanceof BlockChurchBench && neighbour.m_61143_(FACING) == facing;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Direction facing = state.m_61143_(FACING);
		Half half = state.m_61143_(HALF);

		boolean north = state.m_61143_(NORTH);
		boolean east = state.m_61143_(EAST);
		boolean south = state.m_61143_(SOUTH);
		boolean west = state.m_61143_(WEST);

		VoxelShape[] shape = null;


		// For NORTH or SOUTH only EAST and WEST matter, and for EAST or WEST only NORTH and SOUTH:
		// no link gives FULL, a link on one side gives START or END, and links on both sides give
		// MIDDLE.
		if ((
				(facing == Direction.NORTH || facing == Direction.SOUTH) && (!east && !west)
		) || (
				(facing == Direction.EAST || facing == Direction.WEST) && (!north && !south)
		)) {
			if (half == Half.BOTTOM) {
				shape = BlockChurchBenchVoxelShapes.FULL_BOTTOM;
			} else {
				shape = BlockChurchBenchVoxelShapes.FULL_TOP;
			}
		} else if (
				//START CHECK
				(facing == Direction.NORTH && (east && !west)) ||
				(facing == Direction.SOUTH && (!east && west)) ||
				(facing == Direction.EAST && (!north && south)) ||
				(facing == Direction.WEST && (north && !south))
		) {
			if (half == Half.BOTTOM) {
				shape = BlockChurchBenchVoxelShapes.START_BOTTOM;
			} else {
				shape = BlockChurchBenchVoxelShapes.START_TOP;
			}
		} else if (
				//END CHECK
				(facing == Direction.NORTH && (!east && west)) ||
				(facing == Direction.SOUTH && (east && !west)) ||
				(facing == Direction.EAST && (north && !south)) ||
				(facing == Direction.WEST && (!north && south))
		) {
			if (half == Half.BOTTOM) {
				shape = BlockChurchBenchVoxelShapes.END_BOTTOM;
			} else {
				shape = BlockChurchBenchVoxelShapes.END_TOP;
			}
		} else if (
				//MIDDLE CHECK
				((facing == Direction.NORTH || facing == Direction.SOUTH) && (east && west)) ||
				((facing == Direction.EAST || facing == Direction.WEST) && (north && south))
		) {
			if (half == Half.BOTTOM) {
				shape = BlockChurchBenchVoxelShapes.MIDDLE_BOTTOM;
			} else {
				shape = BlockChurchBenchVoxelShapes.MIDDLE_TOP;
			}
		}
		if (shape != null) {
			// Direction ordinals are DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5, so each shape
			// array is indexed NORTH 0, SOUTH 1, WEST 2, EAST 3; a NORTH START bench uses
			// START_BOTTOM[0].
			return shape[facing.ordinal() - 2];
		} else {
			return super.m_5940_(state, world, pos, context);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public FluidState m_5888_(BlockState state) {
		// A waterlogged bench reports the m_76068_(false) state of Fluids.f_76193_ as its fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING turns; the link flags stay as they are until the next m_7417_ call.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	@SuppressWarnings("deprecation")
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as the rotation m_54846_ gives for the current FACING.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
		// Always false, so no placement can replace a bench.
		return false;
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		// PushReaction.BLOCK applies to both halves, which keeps them from being separated by
		// pushing.
		return PushReaction.BLOCK;
	}
}
