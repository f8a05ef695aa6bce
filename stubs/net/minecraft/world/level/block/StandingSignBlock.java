// Stand-in for the host's net.minecraft.world.level.block.StandingSignBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class StandingSignBlock extends SignBlock {
    public static final IntegerProperty f_56987_ = BlockStateProperties.f_61390_;

    public StandingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties, type);
        m_49959_(m_49966_().m_61124_(f_56987_, 0).m_61124_(f_56268_, false));
    }

    /** Rotation (16 steps) faces the placer. */
    @Override
    public BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext ctx) {
        int rot = (int) Math.floor((180.0F + ctx.m_7074_()) * 16.0F / 360.0F + 0.5) & 15;
        return m_49966_().m_61124_(f_56987_, rot).m_61124_(f_56268_, ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_);
    }

    /**
     * No survival, rotate or mirror overrides follow, so this sign stands anywhere and keeps its
     * rotation; the host's standing sign needs a solid block below it.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56987_, f_56268_); }
}
