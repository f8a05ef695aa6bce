// Stand-in for the host's net.minecraft.server.level.ServerChunkCache (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    public final ServerLevel level;
    private final ChunkGenerator generator = new ChunkGenerator();

    public ServerChunkCache(ServerLevel level) { this.level = level; }

    public ChunkGenerator m_8481_() { return generator; }
}
