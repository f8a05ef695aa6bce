// Stand-in for the host's net.minecraftforge.registries.ForgeRegistry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

// Entries by ResourceLocation in registration order. Registering a taken name replaces the entry (with a warning).
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    @Override public ResourceLocation getRegistryName() { return name; }
    @Override public Class<V> getRegistrySuperType() { return superType; }

    /**
     * This stub accepts entries at any time and gives no numeric ids; Forge refuses new entries
     * once frozen and numbers each one.
     */
    @Override
    public synchronized void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalArgumentException("Registry entry without a registry name in " + name + ": " + value);
        V old = entries.put(key, value);
        if (old != null && old != value) {
            keys.remove(old);
            System.out.println("[registry " + name + "] " + key + " replaced");
        }
        keys.put(value, key);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    @Override public synchronized boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    /**
     * A missing key gives null here; Forge gives the registry's default, such as air for blocks
     * and items.
     */
    @Override public synchronized V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public synchronized ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public synchronized Set<ResourceLocation> getKeys() { return new LinkedHashSet<>(entries.keySet()); }
    @Override public synchronized Collection<V> getValues() { return new ArrayList<>(entries.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Override public String toString() { return "Registry " + name; }
}
