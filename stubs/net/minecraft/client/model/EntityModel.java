// Stand-in for the host's net.minecraft.client.model.EntityModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> extends Model {
}
