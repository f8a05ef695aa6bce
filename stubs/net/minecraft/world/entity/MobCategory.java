// Stand-in for the host's net.minecraft.world.entity.MobCategory (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC }
