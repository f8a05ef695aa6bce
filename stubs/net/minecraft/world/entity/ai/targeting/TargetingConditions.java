// Stand-in for the host's net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.targeting;

/** No conditions are kept: any other living target that is alive passes. */
public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();
}
