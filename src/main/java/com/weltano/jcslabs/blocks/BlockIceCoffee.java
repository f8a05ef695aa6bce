/*
 * A small decorative block that can hold water, whose shape turns with its horizontal FACING.
 * Placement takes FACING from the context and sets WATERLOGGED from the fluid at the spot. While
 * WATERLOGGED, the block reports that fluid as its own and schedules a fluid tick on every
 * neighbour update. Right-clicks pass through unhandled.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.util.VoxelHelper;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class BlockIceCoffee extends Block implements SimpleWaterloggedBlock
{
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * A box 3 pixels wide and deep and 5 pixels high, facing north; static fields initialise in
     * text order, so it must stay above the three rotations built from it.
     */
    public static final VoxelShape SHAPE_NORTH = Block.m_49796_(4.0D, 0.0D, 7.0D, 7.0D, 5.0D, 10.0D);
    /**
     * East, south and west turn the north box by 270, 180 and 90 degrees about Y.
     */
    public static final VoxelShape SHAPE_EAST = VoxelHelper.rotateY(BlockIceCoffee.SHAPE_NORTH, 270D);
    public static final VoxelShape SHAPE_SOUTH = VoxelHelper.rotateY(BlockIceCoffee.SHAPE_NORTH, 180D);
    public static final VoxelShape SHAPE_WEST = VoxelHelper.rotateY(BlockIceCoffee.SHAPE_NORTH, 90D);

    public BlockIceCoffee(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Both properties are registered in m_7926_, which setting them here requires.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(FACING, Direction.NORTH));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    { builder.m_61104_(new Property[]{WATERLOGGED, FACING}); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        Direction facing = state.m_61143_(FACING);
        if(facing==Direction.NORTH)
        { return SHAPE_NORTH; }
        else if(facing==Direction.EAST)
        { return SHAPE_EAST; }
        else if(facing==Direction.SOUTH)
        { return SHAPE_SOUTH; }
        else if(facing==Direction.WEST)
        { return SHAPE_WEST; }
        else return BlockIceCoffee.SHAPE_NORTH;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // WATERLOGGED is true only when the fluid at the spot is exactly Fluids.f_76193_.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_()==Fluids.f_76193_));
        return blockstate;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    { return InteractionResult.PASS; }

    @Override
    public FluidState m_5888_(BlockState state)
    { return state.m_61143_(WATERLOGGED)?Fluids.f_76193_.m_76068_(false):super.m_5888_(state); }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
    {
        // Schedules the fluid tick with the fluid's own m_6718_ delay. The state is returned
        // unchanged for every direction, so neighbours never alter FACING or WATERLOGGED.
        if (stateIn.m_61143_(WATERLOGGED))
        { worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn)); }
        return stateIn;
    }
}
