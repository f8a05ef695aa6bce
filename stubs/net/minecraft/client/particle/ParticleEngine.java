// Stand-in for the host's net.minecraft.client.particle.ParticleEngine (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

/** Providers by particle type; created particles are kept in a list and ticked by m_107388_. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** Sprite-based registration: the sprite set holds the textures the particle's description names. */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        List<TextureAtlasSprite> sprites = textures(type.getRegistryName());
        SpriteSet set = new SpriteSet() {
            // The sprite index is min(n-1, age*n/lifetime), with the lifetime raised to at least
            // 1. The host uses age*(n-1)/lifetime instead, which throws on a zero lifetime. For
            // example, with four sprites, age 2 and lifetime 8, this stub gives sprite 1 where the
            // host gives sprite 0.
            public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites.get(Math.min(sprites.size() - 1, age * sprites.size() / Math.max(1, lifetime))); }
            public TextureAtlasSprite m_7102_(Random random) { return sprites.get(random.nextInt(sprites.size())); }
        };
        providers.put(type, registration.m_107419_(set));
    }

    /** The "textures" of assets/<namespace>/particles/<path>.json; as the host's resource load, fails where it or its list is missing. */
    private static List<TextureAtlasSprite> textures(ResourceLocation particle) {
        String file = "/assets/" + particle.m_135827_() + "/particles/" + particle.m_135815_() + ".json";
        try (InputStream in = ParticleEngine.class.getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing description for particle " + particle + ": " + file);
            Matcher list = Pattern.compile("\"textures\"\\s*:\\s*\\[([^\\]]*)]").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!list.find()) throw new IllegalStateException("Missing texture list for particle " + particle);
            List<TextureAtlasSprite> sprites = new ArrayList<>();
            for (Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1)); name.find(); )
                sprites.add(new TextureAtlasSprite(new ResourceLocation(name.group(1))));
            return sprites;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xd, double yd, double zd) { // createParticle
        ParticleProvider<T> p = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (p == null) return null;
        Particle particle = p.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    /**
     * Puts the particle straight into the live list, whereas the host queues it until its next
     * tick.
     */
    public void m_107344_(Particle particle) { particles.add(particle); } // add

    /** Stand-in helpers. */
    public List<Particle> particles() { return particles; }
    public Map<ParticleType<?>, ParticleProvider<?>> providers() { return providers; }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites); // create
    }
}
