// Stand-in for the host's net.minecraftforge.registries.IForgeRegistryEntry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
