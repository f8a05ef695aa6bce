/*
 * Defines a full-width arch block with FACING, HALF and WATERLOGGED but no side property, so each
 * of the eight FACING and HALF pairs maps to one static shape. Each shape adds a thin vertical fin
 * to the slab, wall and step layout used by the half-width arch. m_5573_ sets facing from the
 * context, waterlogging from the fluid at the position, and HALF from the direction and hit
 * height. m_5888_ and m_7417_ read WATERLOGGED to report and react to the fluid.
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockStoneGlassArch extends Block implements SimpleWaterloggedBlock
{

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;



    /**
     * Coordinates run 0 to 16. The slab, wall and step span the whole x width, and the fin runs
     * from the back of the wall to the far edge at x 7–9, z 4–16, y 0–12, centred on the block.
     */
    protected static final VoxelShape SHAPE_NORTH_T = Shapes.m_83124_(
            Block.m_49796_(0, 12, 0, 16, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 0, 16, 12, 4),
                    Block.m_49796_(0, 6, 4, 16, 12, 10),
                    Block.m_49796_(7, 0, 4, 9, 12, 16)
            }
    );

    /**
     * EAST turns the layout: the wall is at x 12–16, the step at x 6–12, and the fin lies along x
     * 0–12 at z 7–9.
     */
    protected static final VoxelShape SHAPE_EAST_T = Shapes.m_83124_(
            Block.m_49796_(12, 0, 0, 16, 12, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 12, 0, 16, 16, 16),
                    Block.m_49796_(6, 6, 0, 12, 12, 16),
                    Block.m_49796_(0, 0, 7, 12, 12, 9)
            }
    );

    /**
     * SOUTH mirrors NORTH front to back: the wall is at z 12–16, the step at z 6–12, and the fin
     * covers z 0–12 at x 7–9.
     */
    protected static final VoxelShape SHAPE_SOUTH_T = Shapes.m_83124_(
            Block.m_49796_(0, 12, 0, 16, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 12, 16, 12, 16),
                    Block.m_49796_(0, 6, 6, 16, 12, 12),
                    Block.m_49796_(7, 0, 0, 9, 12, 12)
            }
    );

    /**
     * WEST puts the wall at x 0–4, the step at x 4–10, and the fin along x 4–16 at z 7–9.
     */
    protected static final VoxelShape SHAPE_WEST_T = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 4, 12, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 12, 0, 16, 16, 16),
                    Block.m_49796_(4, 6, 0, 10, 12, 16),
                    Block.m_49796_(4, 0, 7, 16, 12, 9)
            }
    );



    /**
     * The BOTTOM shapes flip the TOP ones vertically: the slab moves to y 0–4, the wall and fin
     * rise over y 4–16, and the step moves from y 6–12 to y 4–10.
     */
    protected static final VoxelShape SHAPE_NORTH_B = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 4, 0, 16, 16, 4),
                    Block.m_49796_(0, 4, 4, 16, 10, 10),
                    Block.m_49796_(7, 4, 4, 9, 16, 16)
            }
    );

    protected static final VoxelShape SHAPE_EAST_B = Shapes.m_83124_(
            Block.m_49796_(12, 4,   0, 16, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0,  0,  0, 16, 4,  16),
                    Block.m_49796_(6,  4,  0, 12, 10, 16),
                    Block.m_49796_(0,  4,  7, 12, 16, 9)
            }
    );

    protected static final VoxelShape SHAPE_SOUTH_B = Shapes.m_83124_(
            Block.m_49796_(0,  0,  0,   16, 4,  16),
            new VoxelShape[]{
                    Block.m_49796_(0,  4, 12,   16, 16, 16),
                    Block.m_49796_(0,  4, 6,    16, 10, 12),
                    Block.m_49796_(7,  4, 0,      9, 16, 12)
            }
    );

    protected static final VoxelShape SHAPE_WEST_B = Shapes.m_83124_(
            Block.m_49796_(0,  4,  0, 4, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0,  0,  0, 16, 4,  16),
                    Block.m_49796_(4,  4,  0, 10, 10, 16),
                    Block.m_49796_(4,  4,  7, 16, 16, 9)
            }
    );


    /**
     * Gives all three properties a starting value (NORTH, dry, TOP); this block has no LR property
     * to set.
     */
    public BlockStoneGlassArch(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(HALF, Half.TOP)
        );
    }

    /**
     * Any property read in this class must be listed here; there is no LR property, unlike the
     * half-width arch.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(WATERLOGGED, FACING, HALF);
    }

    /**
     * Only FACING and HALF decide the shape. For example, FACING WEST with HALF TOP returns
     * SHAPE_WEST_T, and a FACING outside the four tested falls back to SHAPE_NORTH_T.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        if (state.m_61143_(FACING) == Direction.NORTH)
            return  state.m_61143_(HALF) == Half.TOP ? SHAPE_NORTH_T : SHAPE_NORTH_B;
        if (state.m_61143_(FACING) == Direction.EAST)
            return  state.m_61143_(HALF) == Half.TOP ? SHAPE_EAST_T  : SHAPE_EAST_B;
        if (state.m_61143_(FACING) == Direction.SOUTH)
            return  state.m_61143_(HALF) == Half.TOP ? SHAPE_SOUTH_T : SHAPE_SOUTH_B;
        if (state.m_61143_(FACING) == Direction.WEST)
            return  state.m_61143_(HALF) == Half.TOP ? SHAPE_WEST_T  : SHAPE_WEST_B;

        return  SHAPE_NORTH_T;
    }

    /**
     * HALF is TOP for a DOWN direction and BOTTOM for UP. Otherwise an offset from f_82480_ of
     * m_43720_ minus m_123342_ above 0.5 (say 0.7) gives TOP, and 0.5 or less gives BOTTOM.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction direction = context.m_43719_();
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        BlockState blockstate = this.m_49966_()
                .m_61124_(FACING, context.m_8125_())
                .m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_)
                .m_61124_(HALF, direction != Direction.DOWN && (direction == Direction.UP || !(context.m_43720_().f_82480_ - (double) blockpos.m_123342_() > 0.5D)) ? Half.BOTTOM : Half.TOP);
        return blockstate;
    }


    /**
     * Answers false for every state and every context.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext)
    {
        return false;
    }

    /**
     * While WATERLOGGED is true, reports Fluids.f_76193_.m_76068_(false) instead of the inherited
     * fluid state. This agrees with m_5573_, which sets the flag only for that fluid type.
     */
    @Override
    public FluidState m_5888_(BlockState state)
    {
        return  state.m_61143_(WATERLOGGED) ?
                Fluids.f_76193_.m_76068_(false) :
                super.m_5888_(state);
    }



    /**
     * Calls m_186469_ only for waterlogged states and returns the inherited result unchanged, so
     * no property is altered here.
     */
    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
    {
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

}
