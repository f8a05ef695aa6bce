// Stand-in for the host's net.minecraft.world.entity.projectile.ThrowableItemProjectile (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.projectile;

public class ThrowableItemProjectile extends ThrowableProjectile {
}
