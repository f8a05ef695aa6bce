// Stand-in for the host's net.minecraft.client.renderer.entity.RenderLayerParent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {

    ResourceLocation m_5478_(T entity); // getTextureLocation
}
