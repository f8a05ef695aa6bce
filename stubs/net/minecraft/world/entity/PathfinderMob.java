// Stand-in for the host's net.minecraft.world.entity.PathfinderMob (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public class PathfinderMob extends Mob {
}
