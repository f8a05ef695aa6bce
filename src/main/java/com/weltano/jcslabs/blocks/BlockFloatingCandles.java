/*
 * A waterloggable decorative block whose outline and flame points depend on its horizontal facing,
 * with being lit tied to a light dummy block in the cell directly above. Lighting with flint and
 * steel, or being placed lit, puts a dummy above. Removing this block clears a dummy above it. Any
 * change in the cell above sets LIT to whether a dummy is now there. Water entering the block
 * unlights it and clears the dummy, and only dry, lit states emit flame particles on the client.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockFloatingCandles extends Block implements SimpleWaterloggedBlock {
	
public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
	
    /**
     * Boxes are in sixteenths of a block; north and south join three boxes, east and west use one.
     * Each flame point in m_7100_ sits at the horizontal centre of one box, two sixteenths above
     * its top; for example, east's box 6..9 by 8..11 with top 11 gives the point 7.5, 13, 9.5.
     */
    protected static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
    		Block.m_49796_(4, 0, 3, 6, 12, 5),
    		Block.m_49796_(7, 4, 13, 9, 14, 15),
    		Block.m_49796_(13, 2, 8, 16, 8, 11));
    
    protected static final VoxelShape SHAPE_EAST = Block.m_49796_(6, 6, 8, 9, 11, 11);
    
    protected static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
    		Block.m_49796_(3, 0, 2, 5, 12, 4),
    		Block.m_49796_(11, 3, 6, 13, 16, 8),
    		Block.m_49796_(6, 2, 10, 8, 12, 12));

    	
    protected static final VoxelShape SHAPE_WEST = Block.m_49796_(4, 3, 6, 6, 14, 8);
	
	public BlockFloatingCandles(Properties properties) {
		super(properties);
		// The default is north-facing, dry and lit; m_5573_ replaces all three values from the
		// placement context.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(LIT, true));
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		// Falls back to inherited behaviour unless the main-hand item is flint and steel and the
		// block is unlit; handIn is never read, so the main hand is always the one checked.
		if(!(player.m_6844_(EquipmentSlot.MAINHAND).m_41720_() instanceof FlintAndSteelItem) || state.m_61143_(LIT)) {
			return super.m_6227_(state, worldIn, pos, player, handIn, hit);
		} else {
			// Lighting needs air above, because the dummy goes there; without it nothing changes,
			// yet SUCCESS is still returned, so the click is consumed either way.
			if(worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60795_()) {
				// LIT is set before the dummy is placed; the neighbour update from the dummy then
				// reaches m_6861_, which keeps LIT true because the block above is a dummy.
				worldIn.m_7731_(pos, state.m_61124_(LIT, true), 3);
				worldIn.m_7731_(pos.m_142082_(0, 1, 0), BlockInit.light_dummy.get().m_49966_(), 3);
			}
			return InteractionResult.SUCCESS;
		}

	}
	
	@Override
	public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
		// The fluid is read from the level at this position, so with water here no dummy is placed
		// even if LIT is set.
		FluidState ifluidstate = worldIn.m_6425_(pos);
	
		// Lit candles outside water get a light dummy block above them
		if(worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60795_() && ifluidstate.m_76152_() != Fluids.f_76193_ && state.m_61143_(LIT)) {
			worldIn.m_7731_(pos.m_142082_(0, 1, 0), BlockInit.light_dummy.get().m_49966_(), 3);
		}

		super.m_6807_(state, worldIn, pos, oldState, isMoving);
	}
	
	@Override
	public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// Super runs first, then only a light dummy above is cleared to air; any other block above
		// is left alone.
		super.m_6810_(state, worldIn, pos, newState, isMoving);
		if(worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60734_() instanceof BlockLightDummy) {
			worldIn.m_7731_(pos.m_142082_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
		}
	}

	
	@Override
	public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
		super.m_6861_(state, worldIn, pos, blockIn, fromPos, isMoving);
		
		// Reacts only to the cell directly above (same x and z, y plus one) and only on the
		// server. LIT then mirrors whether a light dummy is there, so breaking or replacing the
		// dummy puts the flames out.
		if(fromPos.m_123341_() == pos.m_123341_() && fromPos.m_123342_() == pos.m_123342_() + 1 && fromPos.m_123343_() == pos.m_123343_() && !worldIn.m_5776_()) {
			if(worldIn.m_8055_(fromPos).m_60734_() instanceof BlockLightDummy) {
				worldIn.m_7731_(pos, state.m_61124_(LIT, true), 3);
			} else {
				worldIn.m_7731_(pos, state.m_61124_(LIT, false), 3);
			}
		}
		
	}
	
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		context.m_43719_();
		BlockPos blockpos = context.m_8083_();
		FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
		// Example: placed into the water fluid checked here gives WATERLOGGED true and LIT false;
		// placed in dry air with air above gives LIT true, and m_6807_ then adds the dummy.
		BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_)).m_61124_(LIT, Boolean.valueOf(ifluidstate.m_76152_() != Fluids.f_76193_ && context.m_43725_().m_8055_(blockpos.m_142082_(0, 1, 0)).m_60795_()));
		return blockstate;
	   }
	
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Returns true for every state, whatever its facing, water or lighting.
		return true;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be registered here for the m_61124_ and m_61143_ calls on them
		// to be valid.
		builder.m_61104_(WATERLOGGED, FACING, LIT);
	}
	
	@Override
	public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
		// Returns false for every placement context, so a block being placed never replaces this
		// one.
		return false;	
	}
	
	@Override
	public FluidState m_5888_(BlockState state) {
		// Waterlogged states report the still form of water; dry states defer to super.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}
	
	@Override
	public boolean m_7361_(LevelAccessor worldIn, BlockPos pos, BlockState state, FluidState fluidStateIn) {
		// BlockStateProperties.f_61362_ is the same property as WATERLOGGED. Only a dry block
		// accepts water; it returns true on both sides but changes state only on the server.
		if (!state.m_61143_(BlockStateProperties.f_61362_) && fluidStateIn.m_76152_() == Fluids.f_76193_) {
			if (!worldIn.m_5776_()) {
				// LIT goes false before the dummy is removed; the neighbour update from that
				// removal reaches m_6861_, which sets LIT false again, so the two stay consistent.
				worldIn.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, Boolean.valueOf(true)).m_61124_(LIT, false), 3);
				if(worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60734_() instanceof BlockLightDummy) {
					worldIn.m_7731_(pos.m_142082_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
				}
				// Schedules a tick at the fluid's own delay so the water can spread from this
				// cell.
				worldIn.m_186469_(pos, fluidStateIn.m_76152_(), fluidStateIn.m_76152_().m_6718_(worldIn));
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean m_6044_(BlockGetter worldIn, BlockPos pos, BlockState state, Fluid fluidIn) {
		return SimpleWaterloggedBlock.super.m_6044_(worldIn, pos, state, fluidIn);
	}
	
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos,
			BlockPos facingPos) {
		// A waterlogged state schedules a water tick on every neighbour update so the contained
		// water keeps flowing; the shape itself is left to super.
		if (stateIn.m_61143_(WATERLOGGED)) {
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
	    }
			
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
	@Override
	public boolean m_7357_(BlockState state, BlockGetter worldIn, BlockPos pos, PathComputationType type) {
		// Only water pathfinding can pass, and only when the fluid at the position carries the
		// tag; land and air paths never do.
		switch(type) {
		case LAND:
			return false;
		case WATER:
			return worldIn.m_6425_(pos).m_76153_(FluidTags.f_13131_);
		case AIR:
			return false;
		default:
			return false;
			
		}
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		if(state.m_61143_(FACING) == Direction.NORTH) {
			return SHAPE_NORTH;
		} else if(state.m_61143_(FACING) == Direction.EAST) {
			return SHAPE_EAST;
		} else if(state.m_61143_(FACING) == Direction.SOUTH) {
			return SHAPE_SOUTH;
		} else if(state.m_61143_(FACING) == Direction.WEST) {
			return SHAPE_WEST;
		}
		
		// Covers any facing outside the four checks by reusing the east shape.
		return SHAPE_EAST;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Gives full shade brightness on the client for every state.
		return 1.0F;
	}
	
	public boolean isValidSpawn(BlockState state, BlockGetter worldIn, BlockPos pos, SpawnPlacements.Type placement, EntityType<?> type) {
		// Returns false for every mob type and placement, so nothing spawns on this block.
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState stateIn, Level worldIn, BlockPos pos, Random rand) {
		// Particles appear only when dry and lit; each call marks one flame, so each facing makes
		// as many calls as its outline has boxes.
		if(!stateIn.m_61143_(WATERLOGGED)) {
			if(stateIn.m_61143_(LIT)) {
				switch(stateIn.m_61143_(FACING)) {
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
				// FACING only holds the four horizontal values, so this branch is never reached;
				// it repeats the north points.
				default:
					this.spawnParticles(worldIn, pos, 5, 14, 4);
					this.spawnParticles(worldIn, pos, 8, 16, 14);
					this.spawnParticles(worldIn, pos, 14.5F, 10, 9.5F);
					break;
				}
			}
		}
	}
	
	private void spawnParticles(Level worldIn, BlockPos pos, double ox, double oy, double oz) {
		
		// Offsets are in sixteenths added to the block's corner; ox 14.5 gives x plus 0.90625, and
		// oy 18 gives y plus 1.125, which is inside the cell above.
		double d0 = (double)pos.m_123341_() + ox / 16;
	    double d1 = (double)pos.m_123342_() + oy / 16;
	    double d2 = (double)pos.m_123343_() + oz / 16;

	    // Both particles are emitted at the same point with zero velocity, so they drift only as
	    // their types define.
	    worldIn.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		worldIn.m_7106_(ParticleTypes.f_123744_, d0, d1, d2, 0.0D, 0.0D, 0.0D);

	}
}
