// Stand-in for the host's net.minecraftforge.eventbus.api.IEventBus (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
