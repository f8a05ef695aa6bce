// Stand-in for the host's net.minecraft.client.renderer.entity.layers.RenderLayer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    /**
     * Drops the parent renderer, which Minecraft's RenderLayer stores for later use.
     */
    public RenderLayer(RenderLayerParent<T, M> renderer) { }

    public abstract void m_6494_(PoseStack ps, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount,
                                 float partialTicks, float ageInTicks, float netHeadYaw, float headPitch); // render
}
