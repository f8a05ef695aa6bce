/*
 * Defines a block with a horizontal facing, a waterlogged flag and eight texture slots, each
 * holding NONE, OAK_PLANKS or SPRUCE_PLANKS. The constructor fixes a default state, the builder
 * method registers all ten properties, and the use-context method derives facing and waterlogged
 * from where the block is put. Both shape methods pick a half-cube by facing alone, so the texture
 * slots never change the outline. The waterlogged flag decides the reported fluid state and
 * whether a fluid tick is scheduled when a neighbour changes.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.property.TexturedState;
import com.weltano.jcslabs.property.TexturedStateProperty;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

public class Test extends Block implements IWaterLoggable{
	/**
	 * All eight slots share the same three values, so together they multiply the state count by
	 * 3^8 = 6561; with four facings and two waterlogged values that gives 52,488 states if FACING
	 * holds exactly four directions.
	 */
	public static final TexturedStateProperty STATE1 = TexturedStateProperty.create("state1", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE2 = TexturedStateProperty.create("state2", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE3 = TexturedStateProperty.create("state3", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE4 = TexturedStateProperty.create("state4", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE5 = TexturedStateProperty.create("state5", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE6 = TexturedStateProperty.create("state6", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE7 = TexturedStateProperty.create("state7", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);
	public static final TexturedStateProperty STATE8 = TexturedStateProperty.create("state8", TexturedState.NONE, TexturedState.OAK_PLANKS, TexturedState.SPRUCE_PLANKS);

	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	/**
	 * Each box spans the full 0–16 range on two axes and half of it on the third, e.g. 0..8 on the
	 * last axis for SHAPE_NORTH and 8..16 for SHAPE_SOUTH.
	 */
	protected static final VoxelShape SHAPE_NORTH = Block.func_208617_a(0, 0, 0, 16, 16, 8);
	protected static final VoxelShape SHAPE_EAST = Block.func_208617_a(8, 0, 0, 16, 16, 16);
	protected static final VoxelShape SHAPE_SOUTH = Block.func_208617_a(0, 0, 8, 16, 16, 16);
	protected static final VoxelShape SHAPE_WEST = Block.func_208617_a(0, 0, 0, 8, 16, 16);

	protected static final VoxelShape SHAPE_NORTH_F = Block.func_208617_a(0.1, 0.1, 0.1, 15.9, 15.9, 15.9);
	protected static final VoxelShape SHAPE_EAST_F = Block.func_208617_a(0.1, 0.1, 0.1, 15.9, 15.9, 15.9);
	protected static final VoxelShape SHAPE_SOUTH_F = Block.func_208617_a(0.1, 0.1, 0.1, 15.9, 15.9, 15.9);
	protected static final VoxelShape SHAPE_WEST_F = Block.func_208617_a(0.1, 0.1, 0.1, 15.9, 15.9, 15.9);

	public Test(Block.Properties properties) {
		super(properties);
		// Sets all ten properties registered in the builder method, with slot one defaulting to
		// OAK_PLANKS and every other slot to NONE.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
				.func_206870_a(WATERLOGGED, Boolean.valueOf(false))
				.func_206870_a(STATE1, TexturedState.OAK_PLANKS)
				.func_206870_a(STATE2, TexturedState.NONE)
				.func_206870_a(STATE3, TexturedState.NONE)
				.func_206870_a(STATE4, TexturedState.NONE)
				.func_206870_a(STATE5, TexturedState.NONE)
				.func_206870_a(STATE6, TexturedState.NONE)
				.func_206870_a(STATE7, TexturedState.NONE)
				.func_206870_a(STATE8, TexturedState.NONE));
	}

	/**
	 * Returns true for every state, whatever its slots or facing hold.
	 */
	@Override
	public boolean func_220074_n(BlockState state) {
		return true;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Every property used in the constructor or in the use-context method must be listed here,
		// or the state container will not know it.
		builder.func_206894_a(new IProperty[] { WATERLOGGED, FACING, STATE1, STATE2, STATE3, STATE4, STATE5, STATE6, STATE7, STATE8 });
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Facing alone selects the half-cube; any facing value other than the four checked falls
		// through to SHAPE_EAST.
		if (state.func_177229_b(FACING) == Direction.NORTH)
			return SHAPE_NORTH;
		else if (state.func_177229_b(FACING) == Direction.EAST)
			return SHAPE_EAST;
		else if (state.func_177229_b(FACING) == Direction.SOUTH)
			return SHAPE_SOUTH;
		else if (state.func_177229_b(FACING) == Direction.WEST)
			return SHAPE_WEST;
		return SHAPE_EAST;

	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Repeats the mapping of the method above, so a change to one shape mapping has to be made
		// in both methods.
		if (state.func_177229_b(FACING) == Direction.NORTH)
			return SHAPE_NORTH;
		else if (state.func_177229_b(FACING) == Direction.EAST)
			return SHAPE_EAST;
		else if (state.func_177229_b(FACING) == Direction.SOUTH)
			return SHAPE_SOUTH;
		else if (state.func_177229_b(FACING) == Direction.WEST)
			return SHAPE_WEST;
		return SHAPE_EAST;

	}

	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		context.func_196000_l();
		BlockPos blockpos = context.func_195995_a();
		// The flag is true only when the fluid at the target position is exactly
		// Fluids.field_204546_a, not merely a fluid with the same tag.
		boolean flag = context.func_195991_k().func_204610_c(blockpos).func_206886_c() == Fluids.field_204546_a;

		// Starts from the default state, so slot one is OAK_PLANKS and the other slots are NONE on
		// every newly built state.
		BlockState blockstate = this.func_176223_P()
				.func_206870_a(FACING, context.func_195992_f())
				.func_206870_a(WATERLOGGED, flag);
		return blockstate;
	}
	
	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext useContext) {
		// Returns false for any state and context.
		return false;
	}
	
	@Override
	public IFluidState func_204507_t(BlockState state) {
		// A waterlogged state reports the fluid state from field_204546_a.func_207204_a(false);
		// otherwise the base block's fluid state is used.
		return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false)
				: super.func_204507_t(state);
	}

	@Override
	public boolean func_204509_a(IWorld worldIn, BlockPos pos, BlockState state,
			IFluidState fluidStateIn) {
		// Delegates to the interface defaults, so the waterlogged flag is read and written only
		// through IWaterLoggable's logic.
		return IWaterLoggable.super.func_204509_a(worldIn, pos, state, fluidStateIn);
	}

	@Override
	public boolean func_204510_a(IBlockReader worldIn, BlockPos pos, BlockState state,
			Fluid fluidIn) {
		return IWaterLoggable.super.func_204510_a(worldIn, pos, state, fluidIn);
	}

	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing,
			BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		// Only a waterlogged block schedules a tick for field_204546_a at its own position, with a
		// delay taken from that fluid for this world; the returned state still comes from super.
		if (stateIn.func_177229_b(WATERLOGGED)) {
			worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a,
					Fluids.field_204546_a.func_205569_a(worldIn));
		}

		return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos,
				facingPos);
	}

	@Override
	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos,
			PathType type) {
		// Only the WATER case can return true, and only when the fluid at pos is in the tag
		// FluidTags.field_206959_a; LAND, AIR and any other type return false.
		switch (type) {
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

}
