// Stand-in for the host's net.minecraft.world.Container (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world;

import java.util.Set;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();                              // getContainerSize

    boolean m_7983_();                          // isEmpty

    ItemStack m_8020_(int slot);                // getItem

    ItemStack m_7407_(int slot, int amount);    // removeItem

    ItemStack m_8016_(int slot);                // removeItemNoUpdate

    void m_6836_(int slot, ItemStack stack);    // setItem

    void m_6596_();                             // setChanged

    boolean m_6542_(Player player);             // stillValid

    void m_6211_();                             // clearContent

    default int m_6893_() { return 64; }        // getMaxStackSize

    default boolean m_7013_(int slot, ItemStack stack) { return true; } // canPlaceItem

    default boolean m_18949_(Set<Item> items) { // hasAnyOf
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_() && items.contains(s.m_41720_())) return true;
        }
        return false;
    }
}
