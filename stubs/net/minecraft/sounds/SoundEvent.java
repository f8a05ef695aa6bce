// Stand-in for the host's net.minecraft.sounds.SoundEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.sounds;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
}
