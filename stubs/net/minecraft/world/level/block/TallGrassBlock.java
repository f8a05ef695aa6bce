// Stand-in for the host's net.minecraft.world.level.block.TallGrassBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The grass plant: survives on a block of #minecraft:dirt (the host also takes farmland, which the stand-in lacks);
 * bonemeal is accepted; it would grow into tall grass, which the stand-in leaves out, so it stays.
 */
public class TallGrassBlock extends Block implements BonemealableBlock {
    public TallGrassBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144274_); }
    @Override public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) { return level.m_8055_(pos.m_7494_()).m_60795_(); }
    @Override public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state) {}
}
