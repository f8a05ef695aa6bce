/*
 * Declares one simple particle type in a deferred "jcslabs" particle registry. It is built with
 * true passed to SimpleParticleType's constructor and is only created when the registry fires.
 */
package com.weltano.jcslabs.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleTypes {
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jcslabs");

	public static final RegistryObject<SimpleParticleType> TOILET_SPLASH_PARTICLES = PARTICLE_TYPES.register("toilet_splash_particles", () -> new SimpleParticleType(true));
}
