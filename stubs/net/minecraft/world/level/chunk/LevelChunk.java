// Stand-in for the host's net.minecraft.world.level.chunk.LevelChunk (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

// A view of one 16x16 column of a Level; the level itself holds all blocks.
public class LevelChunk {
    public final Level level;
    public final int x, z;

    public LevelChunk(Level level, int x, int z) { this.level = level; this.x = x; this.z = z; }
}
