/*
 * Shapes a half-block slab that stands on one of four horizontal sides and can hold water.
 * Placement picks the side from the clicked face or the placer's look, and records whether the
 * spot already held water. The fluid getter and the neighbour update then read that flag, so the
 * block reports water and keeps it flowing.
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

/**
 * Vertical slab: half a block standing against one side. FACING names the half it fills, so a
 * NORTH slab spans z 0 to 8.
 */
public class BlockSlab extends Block implements SimpleWaterloggedBlock {
    /**
     * This is the horizontal facing property, so FACING only ever holds NORTH, EAST, SOUTH or
     * WEST.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    protected static final VoxelShape SHAPE_NORTH = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D);
    protected static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape SHAPE_WEST = Block.m_49796_(0.0D, 0.0D, 0.0D, 8.0D, 16.0D, 16.0D);
    protected static final VoxelShape SHAPE_EAST = Block.m_49796_(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public BlockSlab(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is a dry NORTH slab, and m_5573_ starts from this default before it sets
        // both values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or setting them with m_61124_ fails for a state
        // that lacks them.
        builder.m_61104_(WATERLOGGED, FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // NORTH and any value not listed fall to the default and get the north half, z 0 to 8.
        switch (state.m_61143_(FACING)) {
        case SOUTH:
            return SHAPE_SOUTH;
        case WEST:
            return SHAPE_WEST;
        case EAST:
            return SHAPE_EAST;
        default:
            return SHAPE_NORTH;
        }
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clicked = context.m_43719_();
        // A side face puts the slab against the clicked block; a top or bottom face falls back to
        // the way the placer looks, so the slab stands on the far half.
        Direction facing = (clicked == Direction.UP || clicked == Direction.DOWN) ? context.m_8125_() : clicked.m_122424_();
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        // Only water of the plain water type sets WATERLOGGED, so other fluids leave the slab dry.
        return this.m_49966_().m_61124_(FACING, facing).m_61124_(WATERLOGGED, Boolean.valueOf(fluidstate.m_76152_() == Fluids.f_76193_));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged slab reports a non-falling water source, which is what makes it look and
        // act filled.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            // A fluid tick is scheduled at water's own delay, so the water in the slab spreads to
            // changed neighbours as placed water would.
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }
}
