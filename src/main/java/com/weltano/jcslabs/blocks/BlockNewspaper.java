/*
 * A flat block that faces one value of FACING, carries a WATERLOGGED flag and opens a GuiNewspaper
 * screen when used. The constructor sets the default state, and m_7926_ registers both properties
 * for every state method. m_5573_ fills them from the placement context. m_5940_ maps FACING to
 * four fixed shapes, and m_5888_ and m_7417_ react to WATERLOGGED.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.gui.GuiNewspaper;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockNewspaper extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	/**
	 * Every shape runs 0 to 0.5 in the second and fifth arguments. WEST and EAST span 12 by 8 in
	 * the first and third (3 to 15 by 3 to 11, 1 to 13 by 6 to 14), and NORTH and SOUTH span 8 by
	 * 12. m_5940_ picks each one by name, so declaration order has no effect.
	 */
	protected static final VoxelShape SHAPE_WEST = m_49796_(3D, 0D, 3D, 15D, 0.5D, 11D);
	protected static final VoxelShape SHAPE_NORTH = m_49796_(4D, 0D, 4D, 12D, 0.5D, 16D);
	protected static final VoxelShape SHAPE_EAST = m_49796_(1D, 0D, 6D, 13D, 0.5D, 14D);
	protected static final VoxelShape SHAPE_SOUTH = m_49796_(2D, 0D, 1D, 10D, 0.5D, 13D);

	public BlockNewspaper(BlockBehaviour.Properties properties) {
		super(properties);
		// Default only; m_5573_ replaces both values whenever the block is placed.
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(FACING, Direction.NORTH)
				.m_61124_(WATERLOGGED, false));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		// openGui exists only on the client distribution, so its call stays behind the f_46443_
		// check; SUCCESS is returned on every path.
		if (worldIn.f_46443_)
			openGui();
		
		return InteractionResult.SUCCESS;
	}
	
	@OnlyIn(Dist.CLIENT)
	private void openGui() {
		Minecraft.m_91087_().m_91152_(new GuiNewspaper());
	}
	
	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockPos blockpos = context.m_8083_();
		FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
		// FACING is taken from m_8125_ on the context. WATERLOGGED is true just when the fluid
		// type already at the position is Fluids.f_76193_. A state is always returned.
		BlockState blockstate = this.m_49966_()
				.m_61124_(FACING, context.m_8125_())
				.m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
		return blockstate;
	}
	
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// True for any state and position.
		return true;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties are set in the constructor and m_5573_ and read by the other state
		// methods, so both are listed here.
		builder.m_61104_(WATERLOGGED, FACING);
	}
	
	@Override
	public FluidState m_5888_(BlockState state) {
		// Pairs with placement: WATERLOGGED gives Fluids.f_76193_.m_76068_(false); any other state
		// gives the superclass fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) { 
		// Runs m_186469_ only for WATERLOGGED states, before the superclass result is returned
		// unchanged.
		if (stateIn.m_61143_(WATERLOGGED)) 
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// A FACING value outside these four falls back to SHAPE_EAST.
		if (state.m_61143_(FACING) == Direction.NORTH)
			return SHAPE_NORTH;
		else if (state.m_61143_(FACING) == Direction.EAST)
			return SHAPE_EAST;
		else if (state.m_61143_(FACING) == Direction.SOUTH)
			return SHAPE_SOUTH;
		else if (state.m_61143_(FACING) == Direction.WEST)
			return SHAPE_WEST;
		else
			return SHAPE_EAST;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 1.0F;
	}
	
	@Override
	public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
		// Returns false for every entity type, spawn type and position.
		return false;
	}

}
