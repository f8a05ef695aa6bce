// Stand-in for the host's net.minecraftforge.common.brewing.BrewingRecipeRegistry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.common.brewing;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionBrewing;

/** Forge's view of brewing; here only the vanilla mixes of PotionBrewing. */
public class BrewingRecipeRegistry {
    public static boolean isValidInput(ItemStack stack) {
        return stack.m_41613_() == 1 && (stack.m_41720_() instanceof PotionItem || stack.m_150930_(Items.f_42590_));
    }

    public static boolean isValidIngredient(ItemStack stack) { return !stack.m_41619_() && PotionBrewing.m_43506_(stack); }

    /** The brewed result of input with ingredient, or EMPTY. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || input.m_41613_() != 1 || ingredient.m_41619_()) return ItemStack.f_41583_;
        return PotionBrewing.m_43508_(input, ingredient) ? PotionBrewing.m_43529_(ingredient, input) : ItemStack.f_41583_;
    }

    public static boolean hasOutput(ItemStack input, ItemStack ingredient) { return !getOutput(input, ingredient).m_41619_(); }

    /** Replaces each listed input with its brewed output where there is one; the ingredient is left to the caller. */
    public static void brewPotions(NonNullList<ItemStack> inputs, ItemStack ingredient, int[] inputIndexes) {
        for (int i : inputIndexes) {
            ItemStack out = getOutput(inputs.get(i), ingredient);
            if (!out.m_41619_()) inputs.set(i, out);
        }
    }
}
