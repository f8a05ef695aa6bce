package com.weltano.jcslabs.blocks;

import com.weltano.init.BlockInit;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.FlintAndSteelItem;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Candle block that can be waterlogged and carries a LIT flag. While lit and dry it keeps a
 * BlockLightDummy directly above itself, and LIT follows whether that dummy is present.
 */
public class BlockFloatingCandles extends Block implements IWaterLoggable {
	
public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
public static final BooleanProperty LIT = BlockStateProperties.field_208190_q;
	
    /**
     * Boxes are in pixel units (0 to 16 per block). The north variant joins three candle boxes,
     * and the third box reaches the block's east edge at x = 16.
     */
    protected static final VoxelShape SHAPE_NORTH = VoxelShapes.func_216384_a(
    		Block.func_208617_a(4, 0, 3, 6, 12, 5),
    		Block.func_208617_a(7, 4, 13, 9, 14, 15),
    		Block.func_208617_a(13, 2, 8, 16, 8, 11));
    
    protected static final VoxelShape SHAPE_EAST = Block.func_208617_a(6, 6, 8, 9, 11, 11);
    
    protected static final VoxelShape SHAPE_SOUTH = VoxelShapes.func_216384_a(
    		Block.func_208617_a(3, 0, 2, 5, 12, 4),
    		Block.func_208617_a(11, 3, 6, 13, 16, 8),
    		Block.func_208617_a(6, 2, 10, 8, 12, 12));

    	
    protected static final VoxelShape SHAPE_WEST = Block.func_208617_a(4, 3, 6, 6, 14, 8);
	
	/**
	 * New blocks default to facing north, dry and lit.
	 */
	public BlockFloatingCandles(Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(WATERLOGGED, false).func_206870_a(LIT, true));
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		// The main hand is checked whatever hand triggered the use. An unlit candle is only relit
		// with flint and steel; any other item, or an already lit candle, falls through to the
		// default behaviour.
		if(!(player.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b() instanceof FlintAndSteelItem) || state.func_177229_b(LIT)) {
			return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
		} else {
			// Relighting needs air directly above for the dummy. Without it nothing changes, but
			// the click is still reported as SUCCESS.
			if(worldIn.func_180495_p(pos.func_177982_a(0, 1, 0)).func_196958_f()) {
				// LIT is set before the dummy is placed. The replace hook below clears any dummy
				// above on each replacement it is called for, so placing the dummy first could see
				// it removed again.
				worldIn.func_180501_a(pos, state.func_206870_a(LIT, true), 3);
				worldIn.func_180501_a(pos.func_177982_a(0, 1, 0), BlockInit.light_dummy.func_176223_P(), 3);
			}
			return ActionResultType.SUCCESS;
		}

	}
	
	@Override
	public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
		IFluidState ifluidstate = worldIn.func_204610_c(pos);
	
		// Lit candles outside water get a light dummy block above them
		if(worldIn.func_180495_p(pos.func_177982_a(0, 1, 0)).func_196958_f() && ifluidstate.func_206886_c() != Fluids.field_204546_a && state.func_177229_b(LIT)) {
			worldIn.func_180501_a(pos.func_177982_a(0, 1, 0), BlockInit.light_dummy.func_176223_P(), 3);
		}

		super.func_220082_b(state, worldIn, pos, oldState, isMoving);
	}
	
	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		super.func_196243_a(state, worldIn, pos, newState, isMoving);
		if(worldIn.func_180495_p(pos.func_177982_a(0, 1, 0)).func_177230_c() instanceof BlockLightDummy) {
			worldIn.func_180501_a(pos.func_177982_a(0, 1, 0), Blocks.field_150350_a.func_176223_P(), 3);
		}
	}

	
	@Override
	public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
		super.func_220069_a(state, worldIn, pos, blockIn, fromPos, isMoving);
		
		if(fromPos.func_177958_n() == pos.func_177958_n() && fromPos.func_177956_o() == pos.func_177956_o() + 1 && fromPos.func_177952_p() == pos.func_177952_p() && !worldIn.func_201670_d()) {
			if(worldIn.func_180495_p(fromPos).func_177230_c() instanceof BlockLightDummy) {
				worldIn.func_180501_a(pos, state.func_206870_a(LIT, true), 3);
			} else {
				worldIn.func_180501_a(pos, state.func_206870_a(LIT, false), 3);
			}
		}
		
	}
	
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		context.func_196000_l();
		BlockPos blockpos = context.func_195995_a();
		IFluidState ifluidstate = context.func_195991_k().func_204610_c(blockpos);
		BlockState blockstate = this.func_176223_P().func_206870_a(FACING, context.func_195992_f()).func_206870_a(WATERLOGGED, Boolean.valueOf(ifluidstate.func_206886_c() == Fluids.field_204546_a)).func_206870_a(LIT, true);
		return blockstate;
	   }
	
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(WATERLOGGED, FACING, LIT);
	}
	
	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext useContext) {
		return false;	
	}
	
	@Override
	public IFluidState func_204507_t(BlockState state) {
		return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
	}
	
	@Override
	public boolean func_204509_a(IWorld worldIn, BlockPos pos, BlockState state, IFluidState fluidStateIn) {
		if (!state.func_177229_b(BlockStateProperties.field_208198_y) && fluidStateIn.func_206886_c() == Fluids.field_204546_a) {
			if (!worldIn.func_201670_d()) {
				worldIn.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, Boolean.valueOf(true)).func_206870_a(LIT, false), 3);
				if(worldIn.func_180495_p(pos.func_177982_a(0, 1, 0)).func_177230_c() instanceof BlockLightDummy) {
					worldIn.func_180501_a(pos.func_177982_a(0, 1, 0), Blocks.field_150350_a.func_176223_P(), 3);
				}
				worldIn.func_205219_F_().func_205360_a(pos, fluidStateIn.func_206886_c(), fluidStateIn.func_206886_c().func_205569_a(worldIn));
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean func_204510_a(IBlockReader worldIn, BlockPos pos, BlockState state, Fluid fluidIn) {
		return IWaterLoggable.super.func_204510_a(worldIn, pos, state, fluidIn);
	}
	
	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos,
			BlockPos facingPos) {
		if (stateIn.func_177229_b(WATERLOGGED)) {
			worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(worldIn));
	    }
			
		return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
	@Override
	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type) {
		switch(type) {
		case LAND:
			return false;
		case WATER:
			return worldIn.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a);
		case AIR:
			return false;
		default:
			return false;
			
		}
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		if(state.func_177229_b(FACING) == Direction.NORTH) {
			return SHAPE_NORTH;
		} else if(state.func_177229_b(FACING) == Direction.EAST) {
			return SHAPE_EAST;
		} else if(state.func_177229_b(FACING) == Direction.SOUTH) {
			return SHAPE_SOUTH;
		} else if(state.func_177229_b(FACING) == Direction.WEST) {
			return SHAPE_WEST;
		}
		
		// FACING is horizontal, so this fallback is reached only if no branch matched.
		return SHAPE_EAST;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// A value of 1.0 keeps the candles from darkening nearby faces through ambient occlusion.
		return 1.0F;
	}
	
	@Override
	public boolean func_220067_a(BlockState state, IBlockReader worldIn, BlockPos pos, EntityType<?> type) {
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		if(!stateIn.func_177229_b(WATERLOGGED)) {
			if(stateIn.func_177229_b(LIT)) {
				switch(stateIn.func_177229_b(FACING)) {
				case NORTH:
					this.spawnParticles(worldIn, pos, 5, 14, 4);
					this.spawnParticles(worldIn, pos, 8, 16, 14);
					this.spawnParticles(worldIn, pos, 14.5F, 10, 9.5F);
					break;
				case EAST:
					this.spawnParticles(worldIn, pos, 7.5F, 13, 9.5F);
					break;
				case SOUTH:
					this.spawnParticles(worldIn, pos, 4, 14, 3);
					this.spawnParticles(worldIn, pos, 12, 18, 7);
					this.spawnParticles(worldIn, pos, 7, 14, 11);
					break;
				case WEST:
					this.spawnParticles(worldIn, pos, 5, 16, 7);
					break;
				default:
					this.spawnParticles(worldIn, pos, 5, 14, 4);
					this.spawnParticles(worldIn, pos, 8, 16, 14);
					this.spawnParticles(worldIn, pos, 14.5F, 10, 9.5F);
					break;
				}
			}
		}
	}
	
	/**
	 * Offsets are in pixels, so ox = 14.5 puts the particle 14.5 / 16 = 0.90625 of a block from
	 * the block corner. Both particles start at the same point with zero velocity.
	 */
	private void spawnParticles(World worldIn, BlockPos pos, double ox, double oy, double oz) {
		
		double d0 = (double)pos.func_177958_n() + ox / 16;
	    double d1 = (double)pos.func_177956_o() + oy / 16;
	    double d2 = (double)pos.func_177952_p() + oz / 16;

	    worldIn.func_195594_a(ParticleTypes.field_197601_L, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		worldIn.func_195594_a(ParticleTypes.field_197631_x, d0, d1, d2, 0.0D, 0.0D, 0.0D);

	}
}
