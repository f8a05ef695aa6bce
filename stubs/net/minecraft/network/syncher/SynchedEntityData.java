// Stand-in for the host's net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

// Holds the entity's synced values by accessor id; ids are numbered per class, continuing the superclass's numbers.
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> c, EntityDataSerializer<T> s) {
        int id = -1;
        for (Class<?> k = c; k != null; k = k.getSuperclass()) if (ID_COUNTS.containsKey(k)) { id = ID_COUNTS.get(k); break; }
        id++;
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ID_COUNTS.put(c, id);
        return s.m_135021_(id);
    }

    /**
     * Unlike the host, this does not reject a serializer that is unregistered.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        values.put(key.m_135015_(), value);
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + entity);
        return (T) values.get(key.m_135015_());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        // Unlike the host, a change only sets the dirty flag and never calls the entity's
        // onSyncedDataUpdated.
        if (!java.util.Objects.equals(m_135370_(key), value)) { values.put(key.m_135015_(), value); dirty = true; }
    }
}
