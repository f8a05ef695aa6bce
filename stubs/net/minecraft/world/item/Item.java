// Stand-in for the host's net.minecraft.world.item.Item (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
}
