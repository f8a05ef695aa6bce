// Stand-in for the host's net.minecraft.advancements.critereon.ItemInteractWithBlockTrigger (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

// No advancements in the stand-in: triggering only counts.
public class ItemInteractWithBlockTrigger {
    public int triggered;

    public void m_45482_(ServerPlayer player, BlockPos pos, ItemStack stack) { triggered++; }
}
