// Stand-in for the host's net.minecraft.network.PacketListener (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network;

public interface PacketListener {
}
