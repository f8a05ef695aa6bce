// Stand-in for the host's net.minecraft.world.item.alchemy.PotionBrewing (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The host's brewing rules as plain data: (input potion, ingredient item) -> output potion. */
public class PotionBrewing {
    public record Mix(Potion from, Item ingredient, Potion to) {}
    public static final List<Mix> MIXES = new ArrayList<>(List.of(
            new Mix(Potions.f_43599_, Items.f_42588_, Potions.f_43602_),
            new Mix(Potions.f_43599_, Items.f_42501_, Potions.f_43600_),
            new Mix(Potions.f_43602_, Items.f_42501_, Potions.f_43612_)));

    /** isIngredient */
    public static boolean m_43506_(ItemStack stack) {
        for (Mix m : MIXES) if (stack.m_150930_(m.ingredient())) return true;
        return false;
    }

    /** hasMix(input, ingredient) */
    public static boolean m_43508_(ItemStack input, ItemStack ingredient) { return find(input, ingredient) != null; }

    /** mix(ingredient, input): the brewed copy of input, or input itself when nothing matches. */
    public static ItemStack m_43529_(ItemStack ingredient, ItemStack input) {
        Mix m = find(input, ingredient);
        return m == null ? input : PotionUtils.m_43549_(new ItemStack(input.m_41720_()), m.to());
    }

    private static Mix find(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || ingredient.m_41619_()) return null;
        Potion p = PotionUtils.m_43579_(input);
        for (Mix m : MIXES) if (m.from() == p && ingredient.m_150930_(m.ingredient())) return m;
        return null;
    }
}
