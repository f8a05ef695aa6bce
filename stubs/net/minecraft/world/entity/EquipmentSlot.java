// Stand-in for the host's net.minecraft.world.entity.EquipmentSlot (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
