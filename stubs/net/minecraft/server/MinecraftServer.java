// Stand-in for the host's net.minecraft.server.MinecraftServer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

// The server: holds one level, the overworld.
public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer() { this.overworld = new ServerLevel(this); }

    public MinecraftServer(ServerLevel overworld) { this.overworld = overworld; }

    public ServerLevel m_129783_() { return overworld; }                // overworld
}
