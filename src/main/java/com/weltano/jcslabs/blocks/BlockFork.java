/*
 * Gives a small flat block four prebuilt VoxelShapes, one per FACING value, and m_5940_ returns
 * the one that matches the state's FACING. Placement takes FACING from context.m_8125_() and
 * WATERLOGGED from the fluid at the position. While WATERLOGGED is set, the block reports a fluid
 * and schedules fluid ticks on each update from a neighbouring side.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.util.VoxelHelper;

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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockFork extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * The union of eight boxes built with Block.m_49796_. Each box spans 0 to 0.2 on its second
     * axis, which keeps the shape a thin layer.
     */
    protected static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(Block.m_49796_(8.3, 0,0.2, 8.7, 0.2, 2), new VoxelShape[]{
            Block.m_49796_(8.8, 0,3.9, 9, 0.2, 5.2),
            Block.m_49796_(8, 0,3.9, 8.2, 0.2, 5.2),
            Block.m_49796_(8.4, 0,3.9, 8.6, 0.2, 5.2),
            Block.m_49796_(8, 0,3.7, 9, 0.2, 3.9),
            Block.m_49796_(8.2, 0,3.5, 8.8, 0.2, 3.7),
            Block.m_49796_(8.4, 0,2, 8.6, 0.2, 3.5),
            Block.m_49796_(8.4, 0,0, 8.6, 0.2, 0.2),
            });
    /**
     * The other three facings are derived once, at class load, from SHAPE_SOUTH through
     * VoxelHelper.rotateY with 180, 90 and 270, so edits to SHAPE_SOUTH carry over to them.
     */
    protected static final VoxelShape SHAPE_NORTH = VoxelHelper.rotateY(SHAPE_SOUTH, 180);
    protected static final VoxelShape SHAPE_EAST = VoxelHelper.rotateY(SHAPE_SOUTH, 90);
    protected static final VoxelShape SHAPE_WEST = VoxelHelper.rotateY(SHAPE_SOUTH, 270);

    public BlockFork(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED,FACING);
    }

    /**
     * Each of the four named FACING values has its own branch, and any other value falls back to
     * SHAPE_EAST.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        if (state.m_61143_(FACING) == Direction.NORTH) {
            return SHAPE_NORTH;
        } else if (state.m_61143_(FACING) == Direction.EAST) {
            return SHAPE_EAST;
        } else if (state.m_61143_(FACING) == Direction.SOUTH){
            return SHAPE_SOUTH;
        } else if (state.m_61143_(FACING) == Direction.WEST){
            return SHAPE_WEST;
        } else {
            return SHAPE_EAST;
        }
    }

    /**
     * Unlike the double-height block, this placement is never refused, because a state is returned
     * for every context. WATERLOGGED is true only when the fluid type at the clicked position is
     * Fluids.f_76193_.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        BlockState blockstate = this.f_49792_.m_61090_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_));
        return blockstate;
    }

    /**
     * A waterlogged state reports Fluids.f_76193_.m_76068_(false); any other state defers to
     * super.
     */
    @Override
    public FluidState m_5888_(BlockState state) {
        return (state.m_61143_(WATERLOGGED)) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }


    /**
     * The fluid tick is scheduled at currentPos with the delay from m_6718_, and the returned
     * state is always the one from super.
     */
    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }
}
