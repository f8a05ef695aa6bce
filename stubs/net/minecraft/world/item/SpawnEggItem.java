// Stand-in for the host's net.minecraft.world.item.SpawnEggItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
}
