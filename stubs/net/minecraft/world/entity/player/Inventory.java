// Stand-in for the host's net.minecraft.world.entity.player.Inventory (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 hotbar), 4 armour, 1 off hand; container slots 0-35 main, 36-39 armour, 40 off hand. */
public class Inventory implements Container {
    final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;           // selected hotbar slot
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? items.get(f_35977_) : ItemStack.f_41583_; }

    /** add: merges into matching stacks, then empty slots; the stack keeps what did not fit. True if all fitted. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack in = items.get(i);
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41753_()) {
                    int move = Math.min(stack.m_41613_(), Math.min(in.m_41741_(), m_6893_()) - in.m_41613_());
                    if (move > 0) { in.m_41769_(move); stack.m_41774_(move); }
                } else if (pass == 1 && in.m_41619_()) {
                    items.set(i, stack.m_41620_(Math.min(stack.m_41741_(), m_6893_())));
                }
            }
        }
        return stack.m_41619_();
    }

    /** placeItemBackInInventory: adds; what does not fit is dropped by the player. */
    public void m_150079_(ItemStack stack) { m_150076_(stack, true); }

    public void m_150076_(ItemStack stack, boolean sendPacket) {
        if (!m_36054_(stack) && !stack.m_41619_()) f_35978_.m_36176_(stack, false);
    }

    /** findSlotMatchingUnusedItem: first main slot with the same item and tag, not damaged; or -1. */
    public int m_36043_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack in = items.get(i);
            if (!in.m_41619_() && ItemStack.m_150942_(stack, in) && !in.m_41768_()) return i;
        }
        return -1;
    }

    /** contains: some slot (main, armour, off hand) holds the same item. */
    public boolean m_36063_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_() && m_8020_(i).m_41746_(stack)) return true;
        return false;
    }

    // ---- Container
    private List<ItemStack> listFor(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int indexFor(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    public int m_6643_() { return 41; }
    public int m_6893_() { return 64; }
    public boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }
    public ItemStack m_8020_(int slot) { return slot < 0 || slot >= m_6643_() ? ItemStack.f_41583_ : listFor(slot).get(indexFor(slot)); }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack out = s.m_41620_(count);
        if (s.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return out;
    }
    public ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return s;
    }
    public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < m_6643_()) listFor(slot).set(indexFor(slot), stack); }
    public void m_6596_() { }
    public boolean m_6542_(Player player) { return !f_35978_.m_146910_() && player.m_20280_(f_35978_) <= 64.0D; }
    public void m_6211_() { items.replaceAll(s -> ItemStack.f_41583_); armor.replaceAll(s -> ItemStack.f_41583_); offhand.replaceAll(s -> ItemStack.f_41583_); }
}
