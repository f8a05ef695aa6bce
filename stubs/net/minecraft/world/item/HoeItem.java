// Stand-in for the host's net.minecraft.world.item.HoeItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/** Tills as Forge does: the clicked block's getToolModifiedState(HOE_TILL) is set in its place, the hoe takes one damage. */
public class HoeItem extends Item {
    public HoeItem(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) { return modify(context, ToolActions.HOE_TILL); }

    static InteractionResult modify(UseOnContext context, ToolAction action) {
        BlockState state = context.m_43725_().m_8055_(context.m_8083_()).getToolModifiedState(context, action, false);
        if (state == null) return InteractionResult.PASS;
        if (!context.m_43725_().f_46443_) {
            context.m_43725_().m_7731_(context.m_8083_(), state, 11);
            ItemStack stack = context.m_43722_();
            if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) stack.m_41721_(stack.m_41773_() + 1);
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.HOE_TILL; }
}
