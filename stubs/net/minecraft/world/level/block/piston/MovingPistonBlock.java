// Stand-in for the host's net.minecraft.world.level.block.piston.MovingPistonBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.BaseEntityBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Only its type matters to the mod (instanceof checks); never placed by the stand-in. */
public class MovingPistonBlock extends BaseEntityBlock {
    public MovingPistonBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
