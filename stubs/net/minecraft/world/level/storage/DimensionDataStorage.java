// Stand-in for the host's net.minecraft.world.level.storage.DimensionDataStorage (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

// SavedData by name for one level. "Disk" is an in-memory map of saved tags (stand-in).
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    // computeIfAbsent: loaded/cached data, else loaded from the saved tag, else made by the factory
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        T data = m_164858_(loader, name);
        if (data == null) {
            data = factory.get();
            m_164855_(name, data);
        }
        return data;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> loader, String name) { // get
        SavedData data = cache.get(name);
        if (data == null && saved.containsKey(name)) {
            data = loader.apply(saved.get(name));
            cache.put(name, data);
        }
        return (T) data;
    }

    public void m_164855_(String name, SavedData data) { cache.put(name, data); } // set

    public void m_78151_() { // save: writes dirty data to the saved tags
        cache.forEach((name, data) -> {
            if (data.m_77764_()) {
                saved.put(name, data.m_7176_(new CompoundTag()));
                data.m_77760_(false);
            }
        });
    }

    public void unload() { m_78151_(); cache.clear(); } // stand-in only: as after a restart
}
