// Stand-in for the host's net.minecraft.world.Containers (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Drops items as ItemEntities into the level (one entity per stack, centred in the block).
public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        m_18998_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container);
    }

    public static void m_18998_(Level level, double x, double y, double z, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) m_18992_(level, x, y, z, container.m_8020_(i));
    }

    // the stack is used up (emptied), as in the host
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, Math.floor(x) + 0.5, Math.floor(y) + 0.5, Math.floor(z) + 0.5, stack.m_41620_(stack.m_41613_())));
    }
}
