// Stand-in for the host's net.minecraftforge.registries.IForgeRegistry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
}
