// Stand-in for the host's net.minecraft.world.entity.projectile.ItemSupplier (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** An entity that is drawn as an item. */
public interface ItemSupplier {
    ItemStack m_7846_(); // getItem
}
