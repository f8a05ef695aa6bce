// Stand-in for the host's net.minecraftforge.registries.IForgeRegistryEntry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
}
