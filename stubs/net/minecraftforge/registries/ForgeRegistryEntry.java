// Stand-in for the host's net.minecraftforge.registries.ForgeRegistryEntry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

public class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
}
