// Stand-in for the host's net.minecraft.world.level.block.entity.BaseContainerBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/** A named container block entity; the custom name is saved as plain text under "CustomName". */
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    @Nullable private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128425_("CustomName", 8)) name = new TextComponent(tag.m_128461_("CustomName"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (name != null) tag.m_128359_("CustomName", name.getString());
    }

    public void m_58638_(Component name) { this.name = name; }
    public Component m_7755_() { return name != null ? name : m_6820_(); }
    @Override public Component m_5446_() { return m_7755_(); }

    protected abstract Component m_6820_();
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    /**
     * Always true here, and no lock key is ever loaded; the host checks the saved lock against the
     * held item and refuses with a locked message.
     */
    public boolean m_7525_(Player player) { return true; }

    /** hasAnyOf: some slot holds one of the items. */
    public boolean m_18949_(java.util.Set<net.minecraft.world.item.Item> items) {
        for (int i = 0; i < m_6643_(); i++) {
            net.minecraft.world.item.ItemStack s = m_8020_(i);
            if (s.m_41613_() > 0 && items.contains(s.m_41720_())) return true;
        }
        return false;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_7525_(player) ? m_6555_(id, inventory) : null; }
}
