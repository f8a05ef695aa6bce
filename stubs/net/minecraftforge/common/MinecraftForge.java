// Stand-in for the host's net.minecraftforge.common.MinecraftForge (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The FORGE bus: game events (input, server, world...). */
    public static final IEventBus EVENT_BUS = new EventBus();
}
