// Stand-in for the host's net.minecraft.world.level.BlockGetter (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    default int m_7469_() { return 15; }      // max light level

    default int m_151558_() { return 320; }   // max build height (exclusive)

    default int m_141937_() { return -64; }   // min build height
}
