// Stand-in for the host's net.minecraft.client.gui.screens.inventory.MenuAccess (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
}
