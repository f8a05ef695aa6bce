// Stand-in for the host's net.minecraft.world.damagesource.DamageSource (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.damagesource;

public class DamageSource {
}
