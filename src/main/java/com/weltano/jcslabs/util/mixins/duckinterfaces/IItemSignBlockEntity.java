/*
 * Lets callers add, check, remove and read one display ItemStack on a sign block entity through a
 * shared interface.
 */
package com.weltano.jcslabs.util.mixins.duckinterfaces;

import net.minecraft.world.item.ItemStack;

public interface IItemSignBlockEntity{
    public boolean addDisplayItem(ItemStack item);

    public boolean hasDisplayItem();

    public ItemStack removeDisplayItem();

    public ItemStack getDisplayItem();
}
