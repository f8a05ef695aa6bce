// Stand-in for the host's net.minecraft.server.level.ServerPlayer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
}
