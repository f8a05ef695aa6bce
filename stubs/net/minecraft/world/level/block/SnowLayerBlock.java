// Stand-in for the host's net.minecraft.world.level.block.SnowLayerBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Snow 1..8 layers high; placing more snow on it adds a layer. */
public class SnowLayerBlock extends Block {
    public static final IntegerProperty f_56581_ = BlockStateProperties.f_61417_;

    public SnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56581_, 1));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56581_); }

    /**
     * In the game collision sits one layer below this outline, so a single layer has none; no
     * separate collision shape is set here.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Block.m_49796_(0, 0, 0, 16, 2 * state.m_61143_(f_56581_), 16); }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockState here = ctx.m_43725_().m_8055_(ctx.m_8083_());
        return here.m_60713_(this) ? here.m_61124_(f_56581_, Math.min(8, here.m_61143_(f_56581_) + 1)) : super.m_5573_(ctx);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        int layers = state.m_61143_(f_56581_);
        // The game only stacks snow on a clicked snow block through its top face; any face works
        // here.
        if (!ctx.m_43722_().m_41619_() && ctx.m_43722_().m_41720_() == m_5456_() && layers < 8) return true;
        return layers == 1;
    }
}
