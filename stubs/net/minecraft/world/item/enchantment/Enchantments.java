// Stand-in for the host's net.minecraft.world.item.enchantment.Enchantments (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** UNBREAKING */
    public static final Enchantment f_44986_ = new DigDurabilityEnchantment("minecraft:unbreaking");
}
