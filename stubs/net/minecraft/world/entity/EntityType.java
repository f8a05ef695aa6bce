// Stand-in for the host's net.minecraft.world.entity.EntityType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
}
