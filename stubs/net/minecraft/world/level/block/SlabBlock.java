// Stand-in for the host's net.minecraft.world.level.block.SlabBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Horizontal slab: bottom or top half by where the face was clicked; a second slab of the kind makes it double. */
public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.f_61397_;
    public static final BooleanProperty f_56354_ = BlockStateProperties.f_61362_;
    protected static final VoxelShape f_56355_ = Block.m_49796_(0, 0, 0, 16, 8, 16);
    protected static final VoxelShape f_56356_ = Block.m_49796_(0, 8, 0, 16, 16, 16);

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56353_, f_56354_); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        switch (state.m_61143_(f_56353_)) {
            case DOUBLE: return Shapes.m_83144_();
            case TOP: return f_56356_;
            default: return f_56355_;
        }
    }

    private static boolean upperHalf(BlockPlaceContext ctx) { return ctx.m_43720_().f_82480_ - ctx.m_8083_().m_123342_() > 0.5; }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        BlockState here = ctx.m_43725_().m_8055_(pos);
        if (here.m_60713_(this)) return here.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        FluidState fluid = ctx.m_43725_().m_6425_(pos);
        BlockState state = m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, fluid.m_76152_() == Fluids.f_76193_);
        Direction face = ctx.m_43719_();
        return face != Direction.DOWN && (face == Direction.UP || !upperHalf(ctx)) ? state : state.m_61124_(f_56353_, SlabType.TOP);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        ItemStack stack = ctx.m_43722_();
        SlabType type = state.m_61143_(f_56353_);
        if (type == SlabType.DOUBLE || stack.m_41619_() || stack.m_41720_() != m_5456_()) return false;
        if (!ctx.m_7058_()) return true;
        Direction face = ctx.m_43719_();
        boolean side = face != Direction.UP && face != Direction.DOWN, upper = upperHalf(ctx);
        return type == SlabType.BOTTOM ? face == Direction.UP || (upper && side) : face == Direction.DOWN || (!upper && side);
    }

    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_56354_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }

    /**
     * The game's slab also refuses water in its can-place check when double; here that check is
     * left to the interface, so it answers yes and only this method refuses.
     */
    @Override
    public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluid) {
        return state.m_61143_(f_56353_) != SlabType.DOUBLE && SimpleWaterloggedBlock.super.m_7361_(level, pos, state, fluid);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (state.m_61143_(f_56354_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, dir, neighbour, level, pos, neighbourPos);
    }
}
