// Stand-in for the host's net.minecraft.client.model.AgeableListModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Head parts and body parts; a young model draws the head scaled and shifted and the body scaled. */
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    private final boolean scaleHead;
    private final float babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset;

    protected AgeableListModel(boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset) {
        this(scaleHead, babyYHeadOffset, babyZHeadOffset, 2.0F, 2.0F, 24.0F);
    }
    protected AgeableListModel(boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, float bodyYOffset) {
        this(RenderType::m_110458_, scaleHead, babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset);
    }
    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType, boolean scaleHead, float babyYHeadOffset,
                               float babyZHeadOffset, float babyHeadScale, float babyBodyScale, float bodyYOffset) {
        super(renderType);
        this.scaleHead = scaleHead; this.babyYHeadOffset = babyYHeadOffset; this.babyZHeadOffset = babyZHeadOffset;
        this.babyHeadScale = babyHeadScale; this.babyBodyScale = babyBodyScale; this.bodyYOffset = bodyYOffset;
    }

    protected abstract Iterable<ModelPart> m_5607_(); // headParts
    protected abstract Iterable<ModelPart> m_5608_(); // bodyParts

    @Override
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        if (!f_102610_) {
            for (ModelPart p : m_5607_()) p.m_104306_(ps, vc, light, overlay, r, g, b, a);
            for (ModelPart p : m_5608_()) p.m_104306_(ps, vc, light, overlay, r, g, b, a);
            return;
        }
        ps.m_85836_();
        if (scaleHead) { float s = 1.5F / babyHeadScale; ps.m_85841_(s, s, s); }
        ps.m_85837_(0, babyYHeadOffset / 16.0F, babyZHeadOffset / 16.0F);
        for (ModelPart p : m_5607_()) p.m_104306_(ps, vc, light, overlay, r, g, b, a);
        ps.m_85849_();
        ps.m_85836_();
        float s = 1.0F / babyBodyScale;
        ps.m_85841_(s, s, s);
        ps.m_85837_(0, bodyYOffset / 16.0F, 0);
        for (ModelPart p : m_5608_()) p.m_104306_(ps, vc, light, overlay, r, g, b, a);
        ps.m_85849_();
    }
}
