// Stand-in for the host's net.minecraft.server.level.ServerLevel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    private final MinecraftServer server;

    /**
     * Stub-only constructor; the host's takes its server, while this one builds a server that
     * holds this level as overworld.
     */
    public ServerLevel() { super(false); this.server = new MinecraftServer(this); }

    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public ServerChunkCache m_7726_() { return chunkSource; }
}
