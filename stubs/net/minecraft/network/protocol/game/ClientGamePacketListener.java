// Stand-in for the host's net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener extends net.minecraft.network.PacketListener {
}
