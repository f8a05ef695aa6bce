// Stand-in for the host's net.minecraft.world.item.Items (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

public class Items {
}
