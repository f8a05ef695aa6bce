// Stand-in for the host's net.minecraft.client.renderer.BiomeColors (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

/** No biomes: every position answers the plains colours. */
public class BiomeColors {
    public static int m_108793_(BlockAndTintGetter level, BlockPos pos) { return 0x91BD59; } // grass
}
