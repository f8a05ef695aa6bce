// Stand-in for the host's net.minecraftforge.network.NetworkRegistry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.network;

public class NetworkRegistry {
}
