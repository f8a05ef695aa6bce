// Stand-in for the host's net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket {
}
