// Stand-in for the host's net.minecraft.sounds.SoundEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.sounds;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final net.minecraft.resources.ResourceLocation location;

    public SoundEvent(net.minecraft.resources.ResourceLocation location) { this.location = location; }

    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
