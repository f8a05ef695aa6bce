// Stand-in for the host's net.minecraft.client.particle.ParticleRenderType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.particle;

public class ParticleRenderType {
    public static final ParticleRenderType f_107430_ = new ParticleRenderType("PARTICLE_SHEET_OPAQUE");
    private final String name;

    protected ParticleRenderType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
