// Stand-in for the host's net.minecraft.server.level.ServerPlayerGameMode (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** How a player's block breaking reaches the block: playerWillDestroy, Forge's onDestroyedByPlayer, then drops unless creative. */
public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean m_9280_(BlockPos pos) { // destroyBlock
        Level level = player.f_19853_;
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        BlockEntity be = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, player);
        boolean removed = state.onDestroyedByPlayer(level, pos, player, !player.m_7500_(), level.m_6425_(pos));
        if (removed && !player.m_7500_()) state.m_60734_().m_6240_(level, player, pos, state, be, player.m_21205_());
        return removed;
    }
}
