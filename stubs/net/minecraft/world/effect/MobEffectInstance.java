// Stand-in for the host's net.minecraft.world.effect.MobEffectInstance (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
