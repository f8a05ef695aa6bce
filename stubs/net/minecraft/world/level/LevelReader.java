// Stand-in for the host's net.minecraft.world.level.LevelReader (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_();

    int m_46803_(BlockPos pos);               // max local raw brightness

    Holder<Biome> m_204166_(BlockPos pos);

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock

    default boolean isAreaLoaded(BlockPos center, int range) { return true; }
}
