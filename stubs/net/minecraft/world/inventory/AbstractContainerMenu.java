// Stand-in for the host's net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
}
