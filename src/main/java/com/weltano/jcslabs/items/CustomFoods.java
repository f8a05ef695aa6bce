/*
 * Defines three shared FoodProperties constants, each from a single FoodProperties.Builder chain
 * ending in m_38767_; ICE_WAFFLE and ICE_WAFFLE_CREAM differ only in the m_38760_ argument, 2
 * against 4.
 */
package com.weltano.jcslabs.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class CustomFoods {

    /**
     * Only this chain calls m_38762_, passing a MobEffectInstance with duration 30 and amplifier
     * 10, together with 0.8F.
     */
    public static final FoodProperties POOP = (new FoodProperties.Builder()).m_38760_(4).m_38758_(0.1F).m_38762_(new MobEffectInstance(MobEffects.f_19614_,30,10),0.8F).m_38757_().m_38767_();
    public static final FoodProperties ICE_WAFFLE = (new FoodProperties.Builder()).m_38760_(2).m_38758_(0.1F).m_38757_().m_38767_();
    public static final FoodProperties ICE_WAFFLE_CREAM = (new FoodProperties.Builder()).m_38760_(4).m_38758_(0.1F).m_38757_().m_38767_();

}
