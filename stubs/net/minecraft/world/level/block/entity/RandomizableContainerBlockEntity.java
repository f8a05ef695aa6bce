// Stand-in for the host's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Container over m_7086_'s list (no loot tables in the stand-in). */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @javax.annotation.Nullable protected net.minecraft.resources.ResourceLocation f_59605_;
    protected long f_59606_;

    /** tryLoadLootTable: reads a pending loot table name; true if there was one (the items are then not loaded). */
    protected boolean m_59631_(net.minecraft.nbt.CompoundTag tag) {
        if (!tag.m_128425_("LootTable", 8)) return false;
        f_59605_ = new net.minecraft.resources.ResourceLocation(tag.m_128461_("LootTable"));
        f_59606_ = tag.m_128454_("LootTableSeed");
        return true;
    }

    /** trySaveLootTable: writes the pending loot table name; true if there was one. */
    protected boolean m_59634_(net.minecraft.nbt.CompoundTag tag) {
        if (f_59605_ == null) return false;
        tag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) tag.m_128356_("LootTableSeed", f_59606_);
        return true;
    }

    protected abstract NonNullList<ItemStack> m_7086_();
    protected abstract void m_6520_(NonNullList<ItemStack> items);

    @Override public boolean m_7983_() { for (ItemStack s : m_7086_()) if (!s.m_41619_()) return false; return true; }
    @Override public ItemStack m_8020_(int slot) { return m_7086_().get(slot); }
    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = ContainerHelper.m_18969_(m_7086_(), slot, amount);
        if (!s.m_41619_()) m_6596_();
        return s;
    }
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(m_7086_(), slot); }
    @Override public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
    @Override public boolean m_6542_(Player player) {
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
            && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }
    @Override public void m_6211_() { m_7086_().clear(); }
}
