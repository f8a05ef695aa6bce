// Stand-in for the host's net.minecraftforge.common.ForgeHooks (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    /** Burn time in ticks: the item's own getBurnTime if set (not -1), else the vanilla fuel value (coal, charcoal), else 0. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int own = stack.m_41720_().getBurnTime(stack, recipeType);
        if (own != -1) return own;
        return stack.m_150930_(Items.f_42413_) || stack.m_150930_(Items.f_42414_) ? 1600 : 0;
    }
}
