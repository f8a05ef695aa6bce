// Stand-in for the host's net.minecraftforge.network.simple.SimpleChannel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
