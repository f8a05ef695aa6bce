// Stand-in for the host's net.minecraft.client.particle.ParticleEngine (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

/** Providers by particle type; created particles are kept in a list and ticked by m_107388_. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) { // register
        providers.put(type, provider);
    }

    /** Sprite-based registration: the stand-in sprite set holds one sprite named after the type. */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation name = type.getRegistryName() != null ? type.getRegistryName() : new ResourceLocation("particle");
        TextureAtlasSprite sprite = new TextureAtlasSprite(name);
        SpriteSet sprites = new SpriteSet() {
            public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprite; }
            public TextureAtlasSprite m_7102_(Random random) { return sprite; }
        };
        providers.put(type, registration.m_107419_(sprites));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xd, double yd, double zd) { // createParticle
        ParticleProvider<T> p = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (p == null) return null;
        Particle particle = p.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    public void m_107344_(Particle particle) { particles.add(particle); } // add

    public void m_107388_() { // tick
        for (Particle p : new ArrayList<>(particles)) p.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    /** Stand-in helpers. */
    public List<Particle> particles() { return particles; }
    public Map<ParticleType<?>, ParticleProvider<?>> providers() { return providers; }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites); // create
    }
}
