// Stand-in for the host's net.minecraft.world.level.block.Fallable (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface Fallable {
    default void m_142216_(Level level, BlockPos pos, BlockState fallingState, BlockState replaced, FallingBlockEntity entity) {}
    default void m_142525_(Level level, BlockPos pos, FallingBlockEntity entity) {}
}
