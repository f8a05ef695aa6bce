// Stand-in for the host's net.minecraftforge.items.ItemHandlerHelper (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Same item, same damage and tag (counts ignored); empty stacks never stack. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_() || !a.m_41746_(b)) return false;
        return a.m_41773_() == b.m_41773_() && ItemStack.m_41658_(a, b);
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.f_41583_;
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }
}
