/*
 * A client particle for toilet splashes, together with the provider the particle engine calls to
 * build one from a simple particle type.
 */
package com.weltano.jcslabs.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A water drop thrown up from a flushing toilet: it keeps the speed it is spawned with, falls
 * under gravity and lives 10 to 19 ticks.
 */
@OnlyIn(Dist.CLIENT)
public class ToiletSplashParticle extends TextureSheetParticle {

    protected ToiletSplashParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        // The spawn speeds are used as given, with no random spread added.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // The base particle tick takes 0.04 times the gravity off the vertical speed each tick, so
        // this drop loses 0.0024 per tick.
        this.f_107226_ = 0.06F;
        // nextInt(10) returns 0 to 9, which sets the life span.
        this.f_107225_ = 10 + this.f_107223_.nextInt(10);
        // One random sprite is picked from the set at creation, and the drop keeps it for its
        // whole life.
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // The drop is drawn on the opaque particle sheet.
        return ParticleRenderType.f_107430_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Each particle gets the sprite set the provider was built with.
            return new ToiletSplashParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
