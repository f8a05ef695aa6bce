// Stand-in for the host's net.minecraft.world.level.block.Mirror (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The rotation that mirrors a facing: 180 for facings across the mirror axis. */
    public Rotation m_54846_(Direction dir) {
        boolean z = dir == Direction.NORTH || dir == Direction.SOUTH, x = dir == Direction.EAST || dir == Direction.WEST;
        return (this == LEFT_RIGHT && z) || (this == FRONT_BACK && x) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
