// Stand-in for the host's net.minecraft.world.level.lighting.LayerLightEngine (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class LayerLightEngine {
    /** getLightBlockInto: light lost going from one block into the next; full when the target occludes. */
    public static int m_75667_(BlockGetter level, BlockState from, BlockPos fromPos, BlockState to, BlockPos toPos, Direction dir, int lightBlock) {
        return to.m_60815_() && to.m_60767_().m_76333_() ? 15 : lightBlock;
    }
}
