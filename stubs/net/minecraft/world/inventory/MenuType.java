// Stand-in for the host's net.minecraft.world.inventory.MenuType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>> {
}
