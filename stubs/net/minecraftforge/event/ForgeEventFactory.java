// Stand-in for the host's net.minecraftforge.event.ForgeEventFactory (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
