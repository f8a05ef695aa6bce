/*
 * An abstract base for horizontal, waterloggable blocks that leaves subclasses only their four
 * shapes. m_5940_ sends FACING to one of four abstract getters. m_5573_ sets FACING and
 * WATERLOGGED from the placement context, and m_5888_ and m_7417_ branch on WATERLOGGED.
 */
package com.weltano.jcslabs.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

public abstract class BlockOrganBase extends Block implements SimpleWaterloggedBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	
	public BlockOrganBase(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(FACING, Direction.NORTH)
				.m_61124_(WATERLOGGED, false));
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties are set at placement and read by the shape and fluid methods, so both
		// must be registered.
		builder.m_61104_(WATERLOGGED, FACING);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// A getter runs on every shape query; a FACING value outside the four tested uses the
		// NORTH getter.
		if (state.m_61143_(FACING) == Direction.NORTH)
			return getShapeNorth();
		else if (state.m_61143_(FACING) == Direction.EAST)
			return getShapeEast();
		else if (state.m_61143_(FACING) == Direction.SOUTH)
			return getShapeSouth();
		else if (state.m_61143_(FACING) == Direction.WEST)
			return getShapeWest();
		else
			return getShapeNorth();
	}

	/**
	 * Subclasses supply one shape per facing; BlockPigHeart returns prebuilt static constants.
	 */
	protected abstract VoxelShape getShapeNorth();
	protected abstract VoxelShape getShapeEast();
	protected abstract VoxelShape getShapeSouth();
	protected abstract VoxelShape getShapeWest();
	
	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockPos blockpos = context.m_8083_();
		FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
		// The chain starts from f_49792_.m_61090_() rather than the constructor's default, but
		// both registered properties are set here, so the result depends only on the context
		// unless a subclass registers more.
		BlockState blockstate = this.f_49792_.m_61090_()
				.m_61124_(FACING, context.m_8125_())
				.m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
		return blockstate;
	}
	
	@Override
	public FluidState m_5888_(BlockState state) {
		// A WATERLOGGED state yields Fluids.f_76193_.m_76068_(false); otherwise the superclass
		// decides.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) { 
		// Only WATERLOGGED states call m_186469_; the superclass result is always returned.
		if (stateIn.m_61143_(WATERLOGGED))
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
}
