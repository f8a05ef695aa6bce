// Stand-in for the host's net.minecraftforge.registries.RegistryObject (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

public class RegistryObject<T extends IForgeRegistryEntry<? super T>> {
}
