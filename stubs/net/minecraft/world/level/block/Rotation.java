// Stand-in for the host's net.minecraft.world.level.block.Rotation (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Rotates a horizontal direction; vertical ones stay. */
    public Direction m_55954_(Direction dir) {
        if (dir == Direction.UP || dir == Direction.DOWN) return dir;
        switch (this) {
            case CLOCKWISE_90: return dir.m_122427_();
            case CLOCKWISE_180: return dir.m_122424_();
            case COUNTERCLOCKWISE_90: return dir.m_122428_();
            default: return dir;
        }
    }
}
