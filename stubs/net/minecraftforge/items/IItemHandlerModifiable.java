// Stand-in for the host's net.minecraftforge.items.IItemHandlerModifiable (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
