package com.weltano.jcslabs.items;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.entities.EntityAgeCapsule;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a snowball: the server spawns an EntityAgeCapsule from the player's eyes along the
 * look direction. One capsule is used per throw unless the player is in creative.
 */
public class ItemAgeCapsule extends Item {

    public ItemAgeCapsule() {
        super(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        if (!worldIn.f_46443_) {
            EntityAgeCapsule capsule = new EntityAgeCapsule(worldIn, playerIn);
            capsule.m_37251_(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
            worldIn.m_7967_(capsule);
        }
        if (!playerIn.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemstack, worldIn.f_46443_);
    }
}
