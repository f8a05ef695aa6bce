// Stand-in for the host's net.minecraft.world.entity.player.Player (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
}
