// Stand-in for the host's net.minecraft.world.level.block.entity.BarrelBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** 27-slot barrel; the stand-in opens no chest menu. */
public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public BarrelBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58941_, pos, state); }

    /**
     * Items are always saved and loaded, with no loot-table step, so a pending "LootTable" tag is
     * neither read nor written; the host saves items only when no loot table is pending.
     */
    @Override protected void m_183515_(CompoundTag tag) { super.m_183515_(tag); ContainerHelper.m_18973_(tag, items); }
    @Override public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
    }
    @Override public int m_6643_() { return 27; }
    @Override protected NonNullList<ItemStack> m_7086_() { return items; }
    @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }
    @Override protected Component m_6820_() { return new TranslatableComponent("container.barrel"); }
    @Override protected AbstractContainerMenu m_6555_(int id, Inventory inventory) { return null; }
}
