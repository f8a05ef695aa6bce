/*
 * A small flat block with FACING and WATERLOGGED state and no use action. Placement reads the
 * facing and the fluid at the target, m_5940_ maps FACING to one of four fixed shapes, and m_5888_
 * and m_7417_ branch on WATERLOGGED.
 */
package com.weltano.jcslabs.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockMoneyBowl extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	/**
	 * Each shape is the same 4 by 4 footprint, 0 to 0.5 in the second and fifth arguments. Its
	 * centre is stepped a quarter turn around (8, 8) in the first and third: NORTH at (9, 5), EAST
	 * at (11, 9), SOUTH at (7, 11), WEST at (5, 7).
	 */
	private static final VoxelShape SHAPE_NORTH = m_49796_(7D, 0D, 3D, 11D, 0.5D, 7D);
	private static final VoxelShape SHAPE_EAST = m_49796_(9D, 0D, 7D, 13D, 0.5D, 11D);
	private static final VoxelShape SHAPE_SOUTH = m_49796_(5D, 0D, 9D, 9D, 0.5D, 13D);
	private static final VoxelShape SHAPE_WEST = m_49796_(3D, 0D, 5D, 7D, 0.5D, 9D);

	public BlockMoneyBowl(BlockBehaviour.Properties properties) {
		super(properties);
		// Each call sets one property on its own, so swapping the two calls gives the same
		// default.
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(WATERLOGGED, false)
				.m_61124_(FACING, Direction.NORTH));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// FACING is read once; any value outside the four tested falls back to SHAPE_NORTH.
		Direction facing = state.m_61143_(FACING);
		if (facing == Direction.NORTH)
			return SHAPE_NORTH;
		else if (facing == Direction.EAST)
			return SHAPE_EAST;
		else if (facing == Direction.SOUTH)
			return SHAPE_SOUTH;
		else if (facing == Direction.WEST)
			return SHAPE_WEST;
		else
			return SHAPE_NORTH;
	}
	
	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockPos blockpos = context.m_8083_();
		FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
		// FACING is taken from the context's m_8125_, and WATERLOGGED is true only when the fluid
		// type at the target position is Fluids.f_76193_.
		BlockState blockstate = this.m_49966_()
				.m_61124_(FACING, context.m_8125_())
				.m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
		return blockstate;
	}
	
	@Override
	public FluidState m_5888_(BlockState state) {
		// A WATERLOGGED state reports Fluids.f_76193_.m_76068_(false); otherwise the superclass
		// answers.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) { 
		// Only WATERLOGGED states call m_186469_; the superclass result is returned unchanged.
		if (stateIn.m_61143_(WATERLOGGED)) 
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registered here because the constructor and m_5573_ set both and the shape and fluid
		// methods read them.
		builder.m_61104_(WATERLOGGED, FACING);
	}
	
	@Override
	public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
		// No entity type or spawn placement type is accepted here.
		return false;
	}

}
