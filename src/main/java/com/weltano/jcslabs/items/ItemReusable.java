/*
 * Item that always reports a container item, so getContainerItem decides what is left behind. That
 * is the m_41777_ stack with m_41773_ raised by one unless DigDurabilityEnchantment.m_44655_
 * returns true.
 */
package com.weltano.jcslabs.items;

import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DigDurabilityEnchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ItemReusable extends Item {

    public ItemReusable(Properties property) {
        super(property);
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getContainerItem(ItemStack itemStack)
    {
        ItemStack stack = itemStack.m_41777_();
        int unbreakingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack);

        if (DigDurabilityEnchantment.m_44655_(stack,unbreakingLevel, new Random()) == false)
            stack.m_41721_(stack.m_41773_() + 1);

        // Once m_41773_ passes m_41776_, the result is ItemStack.f_41583_; with m_41776_ at 10, a
        // stack going from 10 to 11 is replaced, while one staying at 10 is returned.
        if (stack.m_41773_() > stack.m_41776_())
            stack = ItemStack.f_41583_;

        return stack;
    }
}
