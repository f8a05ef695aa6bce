/*
 * Defines a block whose state holds a horizontal FACING, a TOP or BOTTOM HALF, a LEFT or RIGHT LR
 * side and a WATERLOGGED flag. Each of the sixteen FACING, HALF and LR combinations maps to one
 * prebuilt static VoxelShape. m_5573_ fills in all four values from the BlockPlaceContext: facing
 * from the context, waterlogging from the fluid at the target position, half from the direction
 * and hit height, and side from the hit's horizontal offset via getLRStateForPlacement. m_5888_
 * and m_7417_ read WATERLOGGED back, so the flag must stay consistent with the fluid test used at
 * placement.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.property.LRState;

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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockStoneArchHalf extends Block implements SimpleWaterloggedBlock
{

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;
    /**
     * The other three properties come from shared library fields, but LR is created here under the
     * name "lr" over the LRState constants. Every read of LR depends on m_7926_ registering it
     * alongside the others.
     */
    public static final EnumProperty<LRState> LR = EnumProperty.m_61587_("lr", LRState.class);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;



    /**
     * Each shape combines a first box with two more through Shapes.m_83124_, with coordinates
     * running 0 to 16 on each axis. For NORTH TOP LEFT there is a 4-high slab at y 12–16, a wall
     * at z 0–4 below it and a step at y 6–12, z 4–10, all confined to x 0–8. The RIGHT shape uses
     * the same boxes shifted to x 8–16.
     */
    protected static final VoxelShape SHAPE_NORTH_T_L = Shapes.m_83124_(
            Block.m_49796_(0, 12, 0, 8, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 0, 8, 12, 4),
                    Block.m_49796_(0, 6, 4, 8, 12, 10)
            }
    );
    protected static final VoxelShape SHAPE_NORTH_T_R = Shapes.m_83124_(
            Block.m_49796_(8, 12, 0, 16, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(8, 0, 0, 16, 12, 4),
                    Block.m_49796_(8, 6, 4, 16, 12, 10)
            }
    );


    /**
     * EAST turns the NORTH layout a quarter turn: the wall sits at x 12–16 and the step at x 6–12.
     * LEFT covers z 0–8 and RIGHT covers z 8–16, matching the EAST test in getLRStateForPlacement.
     */
    protected static final VoxelShape SHAPE_EAST_T_L = Shapes.m_83124_(
            Block.m_49796_(12, 0, 0, 16, 12, 8),
            new VoxelShape[]{
                    Block.m_49796_(0, 12, 0, 16, 16, 8),
                    Block.m_49796_(6, 6, 0, 12, 12, 8)
            }
    );
    protected static final VoxelShape SHAPE_EAST_T_R = Shapes.m_83124_(
            Block.m_49796_(12, 0, 8, 16, 12, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 12, 8, 16, 16, 16),
                    Block.m_49796_(6, 6, 8, 12, 12, 16)
            }
    );


    /**
     * SOUTH mirrors NORTH front to back, with the wall at z 12–16 and the step at z 6–12. It also
     * swaps the x halves, so LEFT is x 8–16 and RIGHT is x 0–8, matching the inverted SOUTH test
     * in getLRStateForPlacement.
     */
    protected static final VoxelShape SHAPE_SOUTH_T_L = Shapes.m_83124_(
            Block.m_49796_(8, 12, 0, 16, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(8, 0, 12, 16, 12, 16),
                    Block.m_49796_(8, 6, 6, 16, 12, 12)
            }
    );
    protected static final VoxelShape SHAPE_SOUTH_T_R = Shapes.m_83124_(
            Block.m_49796_(0, 12, 0, 8, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 12, 8, 12, 16),
                    Block.m_49796_(0, 6, 6, 8, 12, 12)
            }
    );


    /**
     * WEST puts the wall at x 0–4 and the step at x 4–10. LEFT covers z 8–16 and RIGHT covers z
     * 0–8, again matching the inverted comparison for WEST.
     */
    protected static final VoxelShape SHAPE_WEST_T_L = Shapes.m_83124_(
            Block.m_49796_(0, 0, 8, 4, 12, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 12, 8, 16, 16, 16),
                    Block.m_49796_(4, 6, 8, 10, 12, 16)
            }
    );
    protected static final VoxelShape SHAPE_WEST_T_R = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 4, 12, 8),
            new VoxelShape[]{
                    Block.m_49796_(0, 12, 0, 16, 16, 8),
                    Block.m_49796_(4, 6, 0, 10, 12, 8)
            }
    );


    /**
     * The BOTTOM shapes flip each TOP shape vertically: the slab drops to y 0–4, the wall rises
     * over y 4–16 and the step moves from y 6–12 to y 4–10, while the x and z extents stay the
     * same.
     */
    protected static final VoxelShape SHAPE_NORTH_B_L = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 8, 4, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 4, 0, 8, 16, 4),
                    Block.m_49796_(0, 4, 4, 8, 10, 10)
            }
    );
    protected static final VoxelShape SHAPE_NORTH_B_R = Shapes.m_83124_(
            Block.m_49796_(8, 0, 0, 16, 4, 16),
            new VoxelShape[]{
                    Block.m_49796_(8, 4, 0, 16, 16, 4),
                    Block.m_49796_(8, 4, 4, 16, 10, 10)
            }
    );


    protected static final VoxelShape SHAPE_EAST_B_L = Shapes.m_83124_(
            Block.m_49796_(12, 4, 0, 16, 16, 8),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 0, 16, 4, 8),
                    Block.m_49796_(6, 4, 0, 12, 10, 8)
            }
    );
    protected static final VoxelShape SHAPE_EAST_B_R = Shapes.m_83124_(
            Block.m_49796_(12, 4, 8, 16, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 8, 16, 4, 16),
                    Block.m_49796_(6, 4, 8, 12, 10, 16)
            }
    );


    protected static final VoxelShape SHAPE_SOUTH_B_L = Shapes.m_83124_(
            Block.m_49796_(8, 0, 0, 16, 4, 16),
            new VoxelShape[]{
                    Block.m_49796_(8, 4, 12, 16, 16, 16),
                    Block.m_49796_(8, 4, 6, 16, 10, 12)
            }
    );
    protected static final VoxelShape SHAPE_SOUTH_B_R = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 8, 4, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 4, 12, 8, 16, 16),
                    Block.m_49796_(0, 4, 6, 8, 10, 12)
            }
    );


    protected static final VoxelShape SHAPE_WEST_B_L = Shapes.m_83124_(
            Block.m_49796_(0, 4, 8, 4, 16, 16),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 8, 16, 4, 16),
                    Block.m_49796_(4, 4, 8, 10, 10, 16)
            }
    );
    protected static final VoxelShape SHAPE_WEST_B_R = Shapes.m_83124_(
            Block.m_49796_(0, 4, 0, 4, 16, 8),
            new VoxelShape[]{
                    Block.m_49796_(0, 0, 0, 16, 4, 8),
                    Block.m_49796_(4, 4, 0, 10, 10, 8)
            }
    );


    /**
     * Gives all four properties a starting value (NORTH, dry, TOP, LEFT), including the LR
     * property that is defined only in this class.
     */
    public BlockStoneArchHalf(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(HALF, Half.TOP)
                .m_61124_(LR, LRState.LEFT)
        );
    }

    /**
     * Any property read in this class, including LR in the shape method and placement, must be
     * listed here.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(WATERLOGGED, FACING, HALF, LR);
    }

    /**
     * Tests LR first, then FACING, then HALF. For example, LR RIGHT, FACING SOUTH and HALF BOTTOM
     * return SHAPE_SOUTH_B_R. A FACING other than the four horizontal directions tested falls
     * through to SHAPE_NORTH_T_L.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        if(state.m_61143_(LR) == LRState.LEFT) {
            if (state.m_61143_(FACING) == Direction.NORTH)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_NORTH_T_L : SHAPE_NORTH_B_L;
            if (state.m_61143_(FACING) == Direction.EAST)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_EAST_T_L : SHAPE_EAST_B_L;
            if (state.m_61143_(FACING) == Direction.SOUTH)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_SOUTH_T_L : SHAPE_SOUTH_B_L;
            if (state.m_61143_(FACING) == Direction.WEST)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_WEST_T_L : SHAPE_WEST_B_L;
        } else {
            if (state.m_61143_(FACING) == Direction.NORTH)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_NORTH_T_R : SHAPE_NORTH_B_R;
            if (state.m_61143_(FACING) == Direction.EAST)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_EAST_T_R : SHAPE_EAST_B_R;
            if (state.m_61143_(FACING) == Direction.SOUTH)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_SOUTH_T_R : SHAPE_SOUTH_B_R;
            if (state.m_61143_(FACING) == Direction.WEST)
                return state.m_61143_(HALF) == Half.TOP ? SHAPE_WEST_T_R : SHAPE_WEST_B_R;
        }
        return  SHAPE_NORTH_T_L;
    }

    /**
     * HALF is TOP when direction is DOWN and BOTTOM when it is UP. Otherwise it depends on
     * f_82480_ of m_43720_ minus m_123342_ of the position: an offset of 0.7 exceeds 0.5 and gives
     * TOP, while 0.3 or exactly 0.5 gives BOTTOM. The same m_8125_ value feeds both FACING and
     * getLRStateForPlacement, so the chosen side always matches the stored facing.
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
                .m_61124_(HALF, direction != Direction.DOWN && (direction == Direction.UP || !(context.m_43720_().f_82480_ - (double) blockpos.m_123342_() > 0.5D)) ? Half.BOTTOM : Half.TOP)
                .m_61124_(LR, this.getLRStateForPlacement(context.m_8125_(), context.m_43720_(), blockpos));
        return blockstate;
    }

    // Chooses the left or right half from where the click landed inside the block
    private LRState getLRStateForPlacement(Direction rotation, Vec3 hitVec, BlockPos pos)
    {
        // Both the tested axis and the sense of the comparison depend on rotation. NORTH and SOUTH
        // compare m_7096_ against m_123341_, while EAST and WEST compare m_7094_ against
        // m_123343_, and SOUTH and WEST invert the result. For example, an offset of 0.8 gives
        // RIGHT facing NORTH but LEFT facing SOUTH, and exactly 0.5 gives LEFT for NORTH and EAST
        // but RIGHT for SOUTH and WEST.
        if(rotation == Direction.NORTH)
            return hitVec.m_7096_() - pos.m_123341_() > 0.5D ? LRState.RIGHT : LRState.LEFT;
        else if(rotation == Direction.EAST)
            return hitVec.m_7094_() - pos.m_123343_() > 0.5 ? LRState.RIGHT : LRState.LEFT;
        else if(rotation == Direction.SOUTH)
            return hitVec.m_7096_() - pos.m_123341_() > 0.5D ? LRState.LEFT : LRState.RIGHT;
        else if(rotation == Direction.WEST)
            return hitVec.m_7094_() - pos.m_123343_() > 0.5 ? LRState.LEFT : LRState.RIGHT;
        // Any rotation other than the four horizontal ones, including null, ends here.
        return LRState.LEFT;
    }

    /**
     * Answers false for every state and every context, so nothing about the item or the click
     * changes the result.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext)
    {
        return false;
    }

    /**
     * While WATERLOGGED is true, returns the state from Fluids.f_76193_.m_76068_(false) instead of
     * the inherited one. This pairs with m_5573_, which sets WATERLOGGED only when the position
     * holds that same fluid type.
     */
    @Override
    public FluidState m_5888_(BlockState state)
    {
        return  state.m_61143_(WATERLOGGED) ?
                Fluids.f_76193_.m_76068_(false) :
                super.m_5888_(state);
    }



    /**
     * The m_186469_ call on the current position is made only while WATERLOGGED is true. The
     * returned state is exactly the inherited result, so this override changes no property.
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
