// Stand-in for the host's net.minecraft.world.entity.projectile.FishingHook (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.projectile;

public class FishingHook extends Projectile {
}
