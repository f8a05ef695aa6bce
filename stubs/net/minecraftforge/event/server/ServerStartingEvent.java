// Stand-in for the host's net.minecraftforge.event.server.ServerStartingEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

// Posted on the FORGE bus by whoever starts a server (a test), before the first tick.
public class ServerStartingEvent extends Event {
    private final MinecraftServer server;

    public ServerStartingEvent(MinecraftServer server) { this.server = server; }
}
