// Stand-in for the host's net.minecraft.world.level.block.entity.Hopper (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;

public interface Hopper extends Container {
    double m_6343_();
    double m_6358_();
    double m_6446_();

    /** getSuckShape: the bowl inside and the block space above. */
    default net.minecraft.world.phys.shapes.VoxelShape m_59300_() {
        return net.minecraft.world.phys.shapes.Shapes.m_83110_(net.minecraft.world.level.block.Block.m_49796_(2, 11, 2, 14, 16, 14),
            net.minecraft.world.level.block.Block.m_49796_(0, 16, 0, 16, 32, 16));
    }
}
