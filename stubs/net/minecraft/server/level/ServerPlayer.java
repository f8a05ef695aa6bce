// Stand-in for the host's net.minecraft.server.level.ServerPlayer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

/** Server-side player; f_8906_ holds its own in-process Connection (see SimpleChannel.localServerPlayer). */
public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this); // gameMode

    public ServerPlayer(ServerLevel level) {
        super(level);
        f_8906_ = new ServerGamePacketListenerImpl(new Connection(), this);
    }
}
