// Stand-in for the host's net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

/** No conditions are kept: any other living target that is alive passes. */
public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) { return source != target && target.m_6084_(); }
}
