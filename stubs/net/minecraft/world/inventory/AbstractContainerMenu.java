// Stand-in for the host's net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractContainerMenu {
    @Nullable private final MenuType<?> menuType;
    public final int f_38840_;                                   // containerId
    public final List<Slot> f_38839_ = new ArrayList<>();        // slots

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int id) { this.menuType = type; this.f_38840_ = id; }

    /**
     * Gives null when the menu was made with no type; the game throws
     * UnsupportedOperationException then.
     */
    public MenuType<?> m_6772_() { return menuType; }            // getType

    protected Slot m_38897_(Slot slot) {                         // addSlot
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); } // getSlot

    public abstract boolean m_6875_(Player player);              // stillValid

    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; } // quickMoveStack

    public static int m_38918_(@Nullable BlockEntity be) { return be instanceof Container c ? m_38938_(c) : 0; }

    // comparator signal 0..15 from how full the container is
    public static int m_38938_(@Nullable Container c) {
        if (c == null || c.m_6643_() == 0) return 0;
        float fill = 0;
        boolean any = false;
        for (int i = 0; i < c.m_6643_(); i++) {
            ItemStack s = c.m_8020_(i);
            if (s.m_41619_()) continue;
            fill += (float) s.m_41613_() / Math.min(c.m_6893_(), s.m_41741_());
            any = true;
        }
        return (int) Math.floor(fill / c.m_6643_() * 14.0F) + (any ? 1 : 0);
    }
}
