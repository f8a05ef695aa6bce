// Stand-in for the host's net.minecraft.world.item.ShovelItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/** Flattens as Forge does: not from below and only with air above, getToolModifiedState(SHOVEL_FLATTEN) takes the block's place. */
public class ShovelItem extends Item {
    public ShovelItem(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43719_() == Direction.DOWN || !context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60795_()) return InteractionResult.PASS;
        return HoeItem.modify(context, ToolActions.SHOVEL_FLATTEN);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.SHOVEL_FLATTEN; }
}
