// Stand-in for the host's net.minecraft.world.entity.Entity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public class Entity {
}
