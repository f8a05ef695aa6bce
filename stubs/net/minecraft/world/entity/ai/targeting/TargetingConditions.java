// Stand-in for the host's net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
}
