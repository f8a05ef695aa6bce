// Stand-in for the host's net.minecraft.world.item.enchantment.EnchantmentHelper (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Levels are kept in the stack tag as a compound "Enchantments" of enchantment id -> level (stand-in layout). */
public class EnchantmentHelper {
    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        CompoundTag ench = stack.m_41737_("Enchantments");
        return ench == null ? 0 : ench.m_128451_(enchantment.getId());
    }
}
