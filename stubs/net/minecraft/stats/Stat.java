// Stand-in for the host's net.minecraft.stats.Stat (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) { this.type = type; this.value = value; }

    @Override public String toString() { return "Stat[" + type.name + ":" + value + "]"; }
}
