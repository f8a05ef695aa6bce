// Stand-in for the host's net.minecraft.world.entity.Pose (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public enum Pose { STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, LONG_JUMPING, DYING }
