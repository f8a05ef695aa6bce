// Stand-in for the host's net.minecraftforge.items.ItemStackHandler (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.items;

public class ItemStackHandler {
}
