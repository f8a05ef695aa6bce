// Stand-in for the host's net.minecraft.world.item.enchantment.DigDurabilityEnchantment (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Random;
import net.minecraft.world.item.ItemStack;

/** Unbreaking */
public class DigDurabilityEnchantment extends Enchantment {
    public DigDurabilityEnchantment(String id) { super(id); }

    /** shouldIgnoreDurabilityDrop: with level n a use costs durability only 1 time in n+1. */
    public static boolean m_44655_(ItemStack stack, int level, Random random) {
        return level > 0 && random.nextInt(level + 1) > 0;
    }
}
