// Stand-in for the host's net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

/** A server player's end of its connection. */
public class ServerGamePacketListenerImpl {
    private final Connection connection;
    public final ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) { this.connection = connection; this.f_9743_ = player; }

    public Connection m_6198_() { return connection; }
}
