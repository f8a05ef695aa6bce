// Stand-in for the host's net.minecraft.world.inventory.Slot (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// A menu slot showing one index of a Container.
public class Slot {
    public final Container f_40218_;   // container
    private final int slot;
    public int f_40219_;               // index within the menu
    public final int f_40220_, f_40221_; // x, y

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); f_40218_.m_6596_(); } // set
}
