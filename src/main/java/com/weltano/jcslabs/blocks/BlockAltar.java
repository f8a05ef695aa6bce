/*
 * Builds a 12-cell altar: three cells wide, two deep and two layers tall, each cell a BlockAltar
 * whose VARIANT (1 to 6) marks its place in the layer and whose HALF marks its layer. m_5573_
 * admits only a bottom variant-2 state, and only when the eleven other cells pass m_60629_.
 * m_6402_ then fills those eleven cells around it. When a player breaks any cell,
 * onDestroyedByPlayer uses that cell's VARIANT and HALF to find the central bottom cell, and
 * destroyMultiblock clears the rest. Placement, breaking, shape and particles all read the same
 * four state properties, registered in m_7926_.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockAltarVoxelShapes;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockAltar extends Block implements SimpleWaterloggedBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;
	/**
	 * Variant 2 is the central column; 1 and 3 are the side cells; 4, 5 and 6 are the cells one
	 * step along FACING, as laid out in m_6402_.
	 */
	public static final IntegerProperty VARIANT = IntegerProperty.m_61631_("variant", 1, 6);
	
	public BlockAltar(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.FALSE).m_61124_(HALF, Half.BOTTOM).m_61124_(VARIANT, 2));
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level worldIn, BlockPos pos, Player player, boolean willHarvest,
			FluidState fluid) {
		// The multiblock is torn down only when f_46443_ is false. The broken cell itself is still
		// removed by the super call below.
		if (!worldIn.f_46443_) {
			Half doubleblockhalf = state.m_61143_(HALF);
			int variant = state.m_61143_(VARIANT);
			Direction facing = state.m_61143_(FACING);
			BlockPos centralPos = this.getCentralPosFromVariant(variant, pos, facing);
			if (doubleblockhalf == Half.TOP) {
				// A TOP cell sits one layer above its bottom partner, so this step brings the
				// computed column position down to the bottom centre that destroyMultiblock
				// expects.
				centralPos = centralPos.m_7495_();
			}
			this.destroyMultiblock(worldIn, centralPos, pos, facing);
		}
		return super.onDestroyedByPlayer(state, worldIn, pos, player, willHarvest, fluid);
	}
	
	/**
	 * Reverses, for each variant, the offset m_6402_ used to place it. Variant 1 was placed along
	 * m_122427_, so stepping along m_122428_ returns to the centre. Variant 4 was placed along
	 * m_122427_ then facing, so it is undone by m_122428_ then m_122424_. An unknown variant is
	 * treated as the centre itself.
	 */
	private BlockPos getCentralPosFromVariant(int variant, BlockPos variantBlockPos, Direction facing) {
		switch(variant) {
		case 1:
			return variantBlockPos.m_142300_(facing.m_122428_());
		case 2:
			return variantBlockPos;
		case 3:
			return variantBlockPos.m_142300_(facing.m_122427_());
		case 4:
			return variantBlockPos.m_142300_(facing.m_122428_()).m_142300_(facing.m_122424_());
		case 5:
			return variantBlockPos.m_142300_(facing.m_122424_());
		case 6:
			return variantBlockPos.m_142300_(facing.m_122427_()).m_142300_(facing.m_122424_());
		}
		return variantBlockPos;
	}
	
	/**
	 * Visits the same eleven offsets that m_6402_ fills, plus the centre. Each cell is checked
	 * against the layer it should belong to, so no block outside the expected pattern is replaced.
	 */
	private void destroyMultiblock(Level world, BlockPos centralPos, BlockPos destroyOriginPos, Direction facing) {
		//Middle
		this.destroyBlock(world, centralPos, destroyOriginPos, false);
		
		//Middle Ring
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122427_()), destroyOriginPos, false);
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122428_()), destroyOriginPos, false);
		this.destroyBlock(world, centralPos.m_142300_(facing), destroyOriginPos, false);
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122427_()).m_142300_(facing), destroyOriginPos, false);
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122428_()).m_142300_(facing), destroyOriginPos, false);
		
		//Top Center
		this.destroyBlock(world, centralPos.m_7494_(), destroyOriginPos, true);
		
		//Top Ring
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122427_()).m_7494_(), destroyOriginPos, true);
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122428_()).m_7494_(), destroyOriginPos, true);
		this.destroyBlock(world, centralPos.m_142300_(facing).m_7494_(), destroyOriginPos, true);
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122427_()).m_142300_(facing).m_7494_(), destroyOriginPos, true);
		this.destroyBlock(world, centralPos.m_142300_(facing.m_122428_()).m_142300_(facing).m_7494_(), destroyOriginPos, true);
	}
	
	/**
	 * The origin cell is skipped because the caller's super call already removes it. A cell is
	 * cleared only if it holds a BlockAltar whose HALF matches expectedTop. When expectedTop is
	 * false, any non-TOP value counts as a match. The cleared position is set to the default state
	 * of Blocks.f_50016_.
	 */
	private void destroyBlock(Level world, BlockPos pos, BlockPos destroyOriginPos, boolean expectedTop) {
		BlockState state = world.m_8055_(pos);
		if (!destroyOriginPos.equals(pos) && state.m_60734_() instanceof BlockAltar 
				&& (expectedTop && state.m_61143_(HALF) == Half.TOP || !expectedTop && state.m_61143_(HALF) != Half.TOP)) {
			world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 35);
		}
	}
	
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockPos blockPos = context.m_8083_();
		// Requires m_123342_ to be at least two below m_151558_, so the upper layer also fits.
		// Returning null refuses the placement.
		if (blockPos.m_123342_() < context.m_43725_().m_151558_() - 1 
				&& this.checkIfSpaceIsFree(context.m_43725_(), blockPos, context.m_8125_(), context)) {
			FluidState fluidState = context.m_43725_().m_6425_(blockPos);
			// VARIANT 2 and HALF BOTTOM make this the central cell that m_6402_ builds around.
			// WATERLOGGED is set when the fluid already here is Fluids.f_76193_.
			BlockState blockState = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
					.m_61124_(HALF, Half.BOTTOM).m_61124_(VARIANT, 2);
			return blockState;
		}
		return null;
	}

	/**
	 * Checks the same eleven offsets that m_6402_ later fills. The && chain stops at the first
	 * cell that fails.
	 */
	private boolean checkIfSpaceIsFree(Level world, BlockPos pos, Direction facing, BlockPlaceContext context) {
		return isFree(world, pos.m_142300_(facing.m_122427_()), context) && 
				isFree(world, pos.m_142300_(facing.m_122428_()), context) &&
				isFree(world, pos.m_142300_(facing), context) &&
				isFree(world, pos.m_142300_(facing.m_122427_()).m_142300_(facing), context) &&
				isFree(world, pos.m_142300_(facing.m_122428_()).m_142300_(facing), context) &&
				isFree(world, pos.m_7494_(), context) && 
				isFree(world, pos.m_142300_(facing.m_122427_()).m_7494_(), context) &&
				isFree(world, pos.m_142300_(facing.m_122428_()).m_7494_(), context) &&
				isFree(world, pos.m_142300_(facing).m_7494_(), context) &&
				isFree(world, pos.m_142300_(facing.m_122427_()).m_142300_(facing).m_7494_(), context) &&
				isFree(world, pos.m_142300_(facing.m_122428_()).m_142300_(facing).m_7494_(), context);
	}
	
	private boolean isFree(Level world, BlockPos pos, BlockPlaceContext context) {
		return world.m_8055_(pos).m_60629_(context);
	}
	
	/**
	 * Runs after m_5573_ has accepted the central bottom cell, which is why no free-space check is
	 * repeated here. Each placed cell copies FACING from the centre's state and receives its own
	 * VARIANT and HALF.
	 */
	@Override
	public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		Direction facing = state.m_61143_(FACING);
		
		//Left side
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122427_()), state, 1, false);
		
		//Right side
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122428_()), state, 3, false);
		
		//Center front
		setMultiblockBlock(worldIn, pos.m_142300_(facing), state, 5, false);
		
		//Left side front
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122427_()).m_142300_(facing), state, 4, false);
		
		//Right side front
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122428_()).m_142300_(facing), state, 6, false);
		
		//Center
		setMultiblockBlock(worldIn, pos.m_7494_(), state, 2, true);
		
		//Left side
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122427_()).m_7494_(), state, 1, true);
		
		//Right side
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122428_()).m_7494_(), state, 3, true);
		
		//Center front
		setMultiblockBlock(worldIn, pos.m_142300_(facing).m_7494_(), state, 5, true);
		
		//Left side front
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122427_()).m_142300_(facing).m_7494_(), state, 4, true);
		
		//Right side front
		setMultiblockBlock(worldIn, pos.m_142300_(facing.m_122428_()).m_142300_(facing).m_7494_(), state, 6, true);
	}
	
	/**
	 * WATERLOGGED is recomputed from the fluid at each target cell rather than copied from the
	 * centre's state.
	 */
	private void setMultiblockBlock(Level world, BlockPos pos, BlockState state, int variant, boolean isTop){
		FluidState fluidState = world.m_6425_(pos);
		world.m_7731_(pos, state.m_61124_(HALF, isTop ? Half.TOP : Half.BOTTOM).
				m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_).m_61124_(VARIANT, variant), 3);
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		VoxelShape[][] shape = state.m_61143_(HALF) == Half.BOTTOM ? BlockAltarVoxelShapes.BOTTOM : BlockAltarVoxelShapes.TOP;
		// Rows are picked by VARIANT 1 to 6, giving indices 0 to 5. Columns use the Direction
		// ordinal minus 2, since the horizontal directions hold ordinals 2 to 5. For example,
		// variant 4 facing SOUTH (ordinal 3) reads shape[3][1].
		return shape[state.m_61143_(VARIANT) - 1][state.m_61143_(FACING).ordinal() - 2];
	}
	
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState stateIn, Level worldIn, BlockPos pos, Random rand) {
		int variant = stateIn.m_61143_(VARIANT);
		// Particles appear only on dry TOP cells of variants 1 and 3, the two side cells of the
		// upper layer.
		if (!stateIn.m_61143_(WATERLOGGED) && (variant == 1 || variant == 3) && stateIn.m_61143_(HALF) == Half.TOP) {
			this.spawnParticles(worldIn, pos, 8.0D, 16.0D, 8.0D);
		}
	}
	
	/**
	 * Offsets are given in sixteenths of a block. The call (8, 16, 8) places the particle at pos +
	 * (0.5, 1.0, 0.5) and gives it zero velocity.
	 */
	private void spawnParticles(Level worldIn, BlockPos pos, double ox, double oy, double oz) {
		double d0 = (double)pos.m_123341_() + ox / 16D;
		double d1 = (double)pos.m_123342_() + oy / 16D;
		double d2 = (double)pos.m_123343_() + oz / 16D;
		worldIn.m_7106_(ParticleTypes.f_123744_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
	}

	/**
	 * All four properties must be registered here, or the m_61124_ calls in the constructor and in
	 * placement could not set them.
	 */
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[]{WATERLOGGED, FACING, HALF, VARIANT});
	}

	public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
		return false;
	}
	
	@Override
	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn,
			BlockPos currentPos, BlockPos facingPos) {
		if (stateIn.m_61143_(WATERLOGGED)) {
			// While waterlogged, each neighbour update schedules a tick for Fluids.f_76193_ at
			// this cell, using that fluid's m_6718_ delay.
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
	    }
		
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
	/**
	 * PushReaction.BLOCK keeps pistons from moving single cells out of the multiblock pattern.
	 */
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}
}
