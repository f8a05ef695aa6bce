// Stand-in for the host's net.minecraft.world.effect.MobEffects (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19614_ = new MobEffect("minecraft:poison");
}
