// Stand-in for the host's net.minecraft.stats.Stats (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
}
