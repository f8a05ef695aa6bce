// Stand-in for the host's net.minecraftforge.event.server.ServerStartingEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
