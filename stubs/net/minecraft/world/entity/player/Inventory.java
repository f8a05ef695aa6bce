// Stand-in for the host's net.minecraft.world.entity.player.Inventory (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.player;

public class Inventory {
}
