// Stand-in for the host's net.minecraft.core.particles.ParticleTypes (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
}
