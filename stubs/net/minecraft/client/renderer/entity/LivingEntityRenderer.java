// Stand-in for the host's net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

/** Poses the model (setupAnim with age = tickCount + partialTicks), draws it with the entity's texture, then its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    protected LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) {
        super(ctx);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); } // addLayer

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack ps, MultiBufferSource buffers, int light) {
        ps.m_85836_();
        // Turns by the yaw argument, where the game uses the body rotation interpolated by
        // partialTicks.
        ps.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - yaw));
        ps.m_85841_(-1.0F, -1.0F, 1.0F);
        ps.m_85837_(0.0D, -1.501F, 0.0D);
        float age = entity.f_19797_ + partialTicks;
        // Limb swing and head angles are fixed at zero and the overlay at none. The game computes
        // them from the entity and skips the model for invisible entities.
        f_115290_.m_6839_(entity, 0, 0, partialTicks);
        f_115290_.m_6973_(entity, 0, 0, age, 0, 0);
        f_115290_.m_7695_(ps, buffers.m_6299_(f_115290_.m_103119_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(ps, buffers, light, entity, 0, 0, partialTicks, age, 0, 0);
        ps.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, ps, buffers, light);
    }
}
