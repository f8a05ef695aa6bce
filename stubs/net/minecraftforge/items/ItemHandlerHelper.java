// Stand-in for the host's net.minecraftforge.items.ItemHandlerHelper (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
