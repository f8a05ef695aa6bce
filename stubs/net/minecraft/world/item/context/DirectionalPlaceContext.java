// Stand-in for the host's net.minecraft.world.item.context.DirectionalPlaceContext (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A placement at pos without a player (dispensers, falling blocks): the clicked position is pos itself. */
public class DirectionalPlaceContext extends BlockPlaceContext {
    public DirectionalPlaceContext(Level level, BlockPos pos, Direction direction, ItemStack stack, Direction face) {
        super(level, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.m_82539_(pos), face, pos, false));
    }

    @Override public BlockPos m_8083_() { return m_43718_().m_82425_(); }
}
