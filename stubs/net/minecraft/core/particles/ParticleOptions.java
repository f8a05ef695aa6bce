// Stand-in for the host's net.minecraft.core.particles.ParticleOptions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
