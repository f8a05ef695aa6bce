/*
 * Item built with JCSlabs.CREATIVE_TAB and m_41487_(64), whose onItemRightClick changes neither
 * the world nor the player.
 */
package com.weltano.jcslabs.items;

import com.weltano.jcslabs.JCSlabs;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemWandTest extends Item {

    public ItemWandTest() {
        super((new Item.Properties()).m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64));
    }


    public InteractionResultHolder<ItemStack> onItemRightClick(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        // The held stack is returned as it is, paired through InteractionResultHolder.m_19092_
        // with the level's m_5776_ flag.
        return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
    }

}
