/*
 * Registers two sound events in a deferred "jcslabs" registry. Each event's ResourceLocation
 * reuses the namespace and register name, so the registry entry and the event's own location
 * match.
 */
package com.weltano.jcslabs.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "jcslabs");

	/**
	 * Changing a register name here means changing the ResourceLocation path beside it to match.
	 */
	public static final RegistryObject<SoundEvent> TOILET_FLUSH = SOUND_EVENTS.register("toilet_flush", () -> new SoundEvent(new ResourceLocation("jcslabs", "toilet_flush")));
	public static final RegistryObject<SoundEvent> POOP = SOUND_EVENTS.register("poop", () -> new SoundEvent(new ResourceLocation("jcslabs", "poop")));
}
