// Stand-in for the host's net.minecraft.core.particles.ParticleTypes (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core.particles;

// Vanilla particle types the mod names; not registered, only passed to the level (which records them).
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123760_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123770_ = new SimpleParticleType(false);
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>(false);
    public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>(false);
}
