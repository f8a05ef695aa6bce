// Stand-in for the host's net.minecraft.world.item.BlockItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

public class BlockItem extends Item {
}
