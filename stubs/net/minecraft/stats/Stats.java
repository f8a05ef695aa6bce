// Stand-in for the host's net.minecraft.stats.Stats (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.stats;

public class Stats {
}
