// Stand-in for the host's net.minecraft.stats.StatType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

// One Stat per value, so a stat can be used as a map key (e.g. for a player's counters).
public class StatType<T> {
    final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public StatType(String name) { this.name = name; }

    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
}
