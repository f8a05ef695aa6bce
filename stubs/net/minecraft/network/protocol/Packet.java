// Stand-in for the host's net.minecraft.network.protocol.Packet (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.protocol;

public interface Packet<T extends net.minecraft.network.PacketListener> {
}
