/*
 * Defines a creative-mode item tab labelled "MoreDecorations", whose overridden method returns a
 * stack built from the stone_glass_arch block.
 */
package com.weltano.jcslabs;

import com.weltano.jcslabs.init.BlockInit;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeTab extends CreativeModeTab {
    public CreativeTab() {
        super("MoreDecorations");
    }

    @Override
    public ItemStack m_6976_() {
        return new ItemStack(BlockInit.stone_glass_arch.get());
    }
}
