// Stand-in for the host's net.minecraftforge.registries.RegistryObject (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

// A name in a registry; get() looks the entry up, so it works once the loader has filled the registry.
public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.getValue(name);
        if (value == null) throw new IllegalStateException("Registry Object not present: " + name);
        return (T) value;
    }

    public ResourceLocation getId() { return name; }

    @Override public boolean equals(Object o) { return o instanceof RegistryObject<?> r && r.name.equals(name) && r.registry == registry; }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return "RegistryObject[" + name + "]"; }
}
