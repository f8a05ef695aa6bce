// Stand-in for the host's net.minecraftforge.items.IItemHandlerModifiable (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.items;

public interface IItemHandlerModifiable {
}
