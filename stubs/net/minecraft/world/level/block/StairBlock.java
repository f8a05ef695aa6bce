// Stand-in for the host's net.minecraft.world.level.block.StairBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stairs facing the placer, upside down when the upper half of a face was clicked; corners join neighbouring stairs. */
public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;
    public static final EnumProperty<StairsShape> f_56843_ = BlockStateProperties.f_61398_;
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;
    protected final BlockState baseState;
    protected final Block base;

    public StairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        super(properties);
        this.baseState = baseState;
        this.base = baseState.m_60734_();
        m_49959_(m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM)
            .m_61124_(f_56843_, StairsShape.STRAIGHT).m_61124_(f_56844_, false));
    }

    /**
     * The supplier is called at once, so the base state must already exist; Forge instead keeps
     * the supplier and resolves the base block later.
     */
    public StairBlock(java.util.function.Supplier<BlockState> baseState, BlockBehaviour.Properties properties) { this(baseState.get(), properties); }

    /**
     * No rotate or mirror overrides follow, so the inherited hooks return the state unchanged; the
     * host's stairs turn their facing and shape when rotated or mirrored.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56841_, f_56842_, f_56843_, f_56844_); }

    /** Half slab plus the raised step: two quarters for straight, one for outer, three for inner corners. */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        boolean top = state.m_61143_(f_56842_) == Half.TOP;
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        Direction f = state.m_61143_(f_56841_), cw = f.m_122427_(), ccw = f.m_122428_(), back = f.m_122424_();
        VoxelShape shape = top ? Block.m_49796_(0, 8, 0, 16, 16, 16) : Block.m_49796_(0, 0, 0, 16, 8, 16);
        switch (state.m_61143_(f_56843_)) {
            case OUTER_LEFT: return Shapes.m_83110_(shape, quarter(f, ccw, y1, y2));
            case OUTER_RIGHT: return Shapes.m_83110_(shape, quarter(f, cw, y1, y2));
            case INNER_LEFT: shape = Shapes.m_83110_(shape, quarter(back, ccw, y1, y2)); break;
            case INNER_RIGHT: shape = Shapes.m_83110_(shape, quarter(back, cw, y1, y2)); break;
            default: break;
        }
        return Shapes.m_83110_(shape, Shapes.m_83110_(quarter(f, cw, y1, y2), quarter(f, ccw, y1, y2)));
    }

    private static VoxelShape quarter(Direction a, Direction b, double y1, double y2) {
        boolean east = a == Direction.EAST || b == Direction.EAST, south = a == Direction.SOUTH || b == Direction.SOUTH;
        return Block.m_49796_(east ? 8 : 0, y1, south ? 8 : 0, east ? 16 : 8, y2, south ? 16 : 8);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Direction face = ctx.m_43719_();
        BlockPos pos = ctx.m_8083_();
        FluidState fluid = ctx.m_43725_().m_6425_(pos);
        boolean bottom = face != Direction.DOWN && (face == Direction.UP || ctx.m_43720_().f_82480_ - pos.m_123342_() <= 0.5);
        BlockState state = m_49966_().m_61124_(f_56841_, ctx.m_8125_()).m_61124_(f_56842_, bottom ? Half.BOTTOM : Half.TOP)
            .m_61124_(f_56844_, fluid.m_76152_() == Fluids.f_76193_);
        return state.m_61124_(f_56843_, shapeOf(state, ctx.m_43725_(), pos));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (state.m_61143_(f_56844_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return dir != Direction.UP && dir != Direction.DOWN ? state.m_61124_(f_56843_, shapeOf(state, level, pos)) : super.m_7417_(state, dir, neighbour, level, pos, neighbourPos);
    }

    public static boolean m_56980_(BlockState state) { return state.m_60734_() instanceof StairBlock; }

    private static boolean across(Direction a, Direction b) { return a != b && a != b.m_122424_(); }

    /** Outer corner if the stair behind turns across, inner corner if the one in front does. */
    private static StairsShape shapeOf(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.m_61143_(f_56841_);
        BlockState behind = level.m_8055_(pos.m_142300_(facing));
        if (m_56980_(behind) && behind.m_61143_(f_56842_) == state.m_61143_(f_56842_)) {
            Direction d = behind.m_61143_(f_56841_);
            if (across(d, facing) && free(state, level, pos, d.m_122424_()))
                return d == facing.m_122428_() ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
        }
        BlockState front = level.m_8055_(pos.m_142300_(facing.m_122424_()));
        if (m_56980_(front) && front.m_61143_(f_56842_) == state.m_61143_(f_56842_)) {
            Direction d = front.m_61143_(f_56841_);
            if (across(d, facing) && free(state, level, pos, d))
                return d == facing.m_122428_() ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
        }
        return StairsShape.STRAIGHT;
    }

    private static boolean free(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        BlockState other = level.m_8055_(pos.m_142300_(dir));
        return !m_56980_(other) || other.m_61143_(f_56841_) != state.m_61143_(f_56841_) || other.m_61143_(f_56842_) != state.m_61143_(f_56842_);
    }

    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_56844_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}
