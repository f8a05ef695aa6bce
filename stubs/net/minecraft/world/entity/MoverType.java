// Stand-in for the host's net.minecraft.world.entity.MoverType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
