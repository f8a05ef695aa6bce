// Stand-in for the host's net.minecraft.world.level.block.WallSignBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class WallSignBlock extends SignBlock {
    public static final DirectionProperty f_58064_ = HorizontalDirectionalBlock.f_54117_;

    public WallSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties, type);
        m_49959_(m_49966_().m_61124_(f_58064_, Direction.NORTH).m_61124_(f_56268_, false));
    }

    /** Hangs on the clicked side face; null (no placement) for top or bottom faces. */
    @Override
    public BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext ctx) {
        Direction face = ctx.m_43719_();
        // Only the clicked face is used and nothing checks support, whereas the host tries the
        // player's horizontal looking directions in turn and keeps the first one where the wall
        // behind can hold the sign.
        if (face == Direction.UP || face == Direction.DOWN) return null;
        return m_49966_().m_61124_(f_58064_, face).m_61124_(f_56268_, ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_);
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_58064_, f_56268_); }
}
