// Stand-in for the host's net.minecraftforge.registries.DeferredRegister (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
}
