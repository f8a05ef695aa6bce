/*
 * Defines a small flat block whose state holds a horizontal FACING and a WATERLOGGED flag.
 * Placement fills both values from the context. The fluid and neighbour-update hooks make a
 * waterlogged plate report and schedule the Fluids.f_76193_ fluid. The two shape methods choose a
 * per-direction constant, but as declared every constant is the same box, so the shape is the same
 * for every facing.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockPlate extends Block implements SimpleWaterloggedBlock {

    /**
     * Both properties must be added in the state builder below before the constructor's default
     * state can set them.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * One box serves every direction because the four SHAPE_* names alias it. Editing SHAPE
     * changes every facing, while a shape for one direction needs its own constant.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4d, 0d, 4d, 10d, 1d, 10d);
    protected static final VoxelShape SHAPE_NORTH = SHAPE;
    protected static final VoxelShape SHAPE_EAST = SHAPE;
    protected static final VoxelShape SHAPE_SOUTH = SHAPE;
    protected static final VoxelShape SHAPE_WEST = SHAPE;

    public BlockPlate(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is FACING NORTH and not waterlogged.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { WATERLOGGED, FACING });
    }

    /**
     * If FACING is somehow none of the four horizontal values, the final return gives SHAPE_EAST.
     * Since every constant is SHAPE, the result never varies with FACING.
     */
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
        return SHAPE_EAST;
    }

    /**
     * This mirrors the method above, so keep the two in step if one direction gets its own shape.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        if(state.m_61143_(FACING) == Direction.NORTH) {
            return SHAPE_NORTH;
        } else if(state.m_61143_(FACING) == Direction.EAST) {
            return SHAPE_EAST;
        } else if(state.m_61143_(FACING) == Direction.SOUTH) {
            return SHAPE_SOUTH;
        } else if(state.m_61143_(FACING) == Direction.WEST) {
            return SHAPE_WEST;
        }
        return SHAPE_EAST;
    }

    public FluidState m_5888_(BlockState state) {
        // While WATERLOGGED is true this reports Fluids.f_76193_ via m_76068_(false); otherwise it
        // returns the inherited fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // FACING copies context.m_8125_(). WATERLOGGED is true only when the fluid already at the
        // target position has type Fluids.f_76193_, so placing into any other fluid leaves it
        // false.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
        return blockstate;
    }

    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // On every neighbour change, a waterlogged plate calls m_186469_ for its own position with
        // Fluids.f_76193_ and that fluid's m_6718_ value. The inherited update result is then
        // returned unchanged.
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

}
