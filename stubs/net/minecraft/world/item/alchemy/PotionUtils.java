// Stand-in for the host's net.minecraft.world.item.alchemy.PotionUtils (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;

/** Potions live in the stack tag as "Potion": "minecraft:<name>"; an optional "CustomPotionColor" int overrides the colour. */
public class PotionUtils {
    /** getPotion(stack): EMPTY for stacks without one. */
    public static Potion m_43579_(ItemStack stack) { return m_43577_(stack.m_41783_()); }

    /** getPotion(tag) */
    public static Potion m_43577_(@Nullable CompoundTag tag) {
        return tag == null || !tag.m_128441_("Potion") ? Potions.f_43598_ : Potion.m_43489_(tag.m_128461_("Potion"));
    }

    /** setPotion: writes the name (EMPTY removes it); returns the same stack. */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == Potions.f_43598_) stack.m_41749_("Potion");
        else stack.m_41784_().m_128359_("Potion", potion.getRegistryName());
        return stack;
    }

    /** getColor(stack) */
    public static int m_43575_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("CustomPotionColor")) return tag.m_128451_("CustomPotionColor");
        return m_43579_(stack).getColor();
    }

    /** addPotionTooltip: one line per effect (its translation key and duration scaled by the factor), or "effect.none". */
    public static void m_43555_(ItemStack stack, List<Component> tooltip, float durationFactor) {
        Potion potion = m_43579_(stack);
        if (!potion.hasEffects()) {
            TranslatableComponent none = new TranslatableComponent("effect.none");
            none.m_130940_(ChatFormatting.GRAY);
            tooltip.add(none);
            return;
        }
        int secs = (int) (potion.getDuration() * durationFactor) / 20;
        String amp = potion.getAmplifier() > 0 ? " " + (potion.getAmplifier() + 1) : "";
        TranslatableComponent line = new TranslatableComponent("effect.minecraft." + potion.getEffectId() + amp
                + String.format(" (%d:%02d)", secs / 60, secs % 60));
        line.m_130940_(ChatFormatting.BLUE);
        tooltip.add(line);
    }
}
