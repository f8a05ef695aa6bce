// Stand-in for the host's net.minecraftforge.registries.DeferredRegister (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

// Collects suppliers; register(bus) listens for its registry's RegistryEvent.Register, which the loader posts
// on the mod bus, and then builds and registers every entry in order.
public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private final List<RegistryObject<T>> entries = new ArrayList<>();
    private boolean attached, filled;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (filled) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        ResourceLocation key = new ResourceLocation(modid, name);
        if (suppliers.putIfAbsent(key, supplier) != null) throw new IllegalArgumentException("Duplicate registration " + key);
        RegistryObject<I> ro = RegistryObject.create(key, registry);
        entries.add(RegistryObject.create(key, registry));
        return ro;
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("DeferredRegister for " + registry.getRegistryName() + " attached twice");
        attached = true;
        bus.addGenericListener(registry.getRegistrySuperType(), this::addEntries);
    }

    private void addEntries(RegistryEvent.Register<T> event) {
        if (event.getRegistry() != registry) return;
        filled = true;
        suppliers.forEach((key, supplier) -> {
            T value = supplier.get();
            // Here an entry that already carries a name keeps it and is registered under it; Forge
            // sets the key on every entry, so a different existing name throws there.
            if (value.getRegistryName() == null) value.setRegistryName(key);
            registry.register(value);
        });
    }
}
