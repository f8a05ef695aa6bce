// Stand-in for the host's net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
}
