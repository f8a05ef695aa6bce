// Stand-in for the host's net.minecraftforge.event.RegistryEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
}
