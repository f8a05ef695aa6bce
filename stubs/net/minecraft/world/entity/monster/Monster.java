// Stand-in for the host's net.minecraft.world.entity.monster.Monster (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;

public class Monster extends PathfinderMob {
}
