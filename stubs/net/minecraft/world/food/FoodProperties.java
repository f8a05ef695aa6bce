// Stand-in for the host's net.minecraft.world.food.FoodProperties (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat;
    /**
     * Each effect and its chance come as a Map.Entry here, where the game pairs them in a Pair.
     */
    private final List<Map.Entry<MobEffectInstance, Float>> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition; saturationModifier = b.saturationModifier; meat = b.meat;
        effects = List.copyOf(b.effects);
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }
    /** effects, each with the chance it is applied when eaten */
    public List<Map.Entry<MobEffectInstance, Float>> m_38749_() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat;
        private final List<Map.Entry<MobEffectInstance, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturation) { this.saturationModifier = saturation; return this; }
        public Builder m_38757_() { this.meat = true; return this; }
        public Builder m_38762_(MobEffectInstance effect, float chance) { effects.add(Map.entry(effect, chance)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
