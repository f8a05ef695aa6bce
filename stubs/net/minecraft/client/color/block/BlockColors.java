// Stand-in for the host's net.minecraft.client.color.block.BlockColors (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Colour handlers by block; a block without one answers -1 (no tint). */
public class BlockColors {
    private final Map<Block, BlockColor> colors = new HashMap<>();

    public void m_92589_(BlockColor color, Block... blocks) { for (Block b : blocks) colors.put(b, color); } // register

    public int m_92577_(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) { // getColor
        BlockColor c = colors.get(state.m_60734_());
        return c == null ? -1 : c.m_92566_(state, level, pos, tintIndex);
    }
}
