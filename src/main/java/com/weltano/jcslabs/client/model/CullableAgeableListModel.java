/*
 * Renders an ageable entity model whose parts are CullableModelParts that subclasses supply as a
 * head group and a body group. An adult draws both groups with the caller's pose unchanged. A
 * young model draws each group inside its own push and pop pair, so the head's scale and shift
 * never reach the body or the caller's stack.
 */
package com.weltano.jcslabs.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * An entity model drawn from two groups of CullableModelParts, a head group and a body group. A
 * young model draws its head scaled by 1.5 / babyHeadScale (or unscaled unless scaleHead) and
 * shifted by the baby offsets, and its body scaled by 1 / babyBodyScale and lowered by
 * bodyYOffset, all offsets in pixels.
 */
@OnlyIn(Dist.CLIENT)
public abstract class CullableAgeableListModel<T extends Entity> extends EntityModel<T> {
    private final boolean scaleHead;
    private final float babyYHeadOffset;
    private final float babyZHeadOffset;
    private final float babyHeadScale;
    private final float babyBodyScale;
    private final float bodyYOffset;

    /**
     * bodyYOffset comes in as an int and is kept as a float for the translate below.
     */
    protected CullableAgeableListModel(boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, int bodyYOffset) {
        this.scaleHead = scaleHead;
        this.babyYHeadOffset = babyYHeadOffset;
        this.babyZHeadOffset = babyZHeadOffset;
        this.babyHeadScale = babyHeadScale;
        this.babyBodyScale = babyBodyScale;
        this.bodyYOffset = bodyYOffset;
    }

    protected abstract Iterable<CullableModelPart> headCullableParts();

    protected abstract Iterable<CullableModelPart> bodyCullableParts();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // f_102610_ is the young flag. When it is unset, no scaling or offset is applied.
        if (!this.f_102610_) {
            headCullableParts().forEach(part -> part.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha));
            bodyCullableParts().forEach(part -> part.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha));
            return;
        }
        poseStack.m_85836_();
        if (this.scaleHead) {
            // For example, a babyHeadScale of 2 draws the head at 0.75 size.
            float headScale = 1.5F / this.babyHeadScale;
            poseStack.m_85841_(headScale, headScale, headScale);
        }
        // The translate comes after the scale, so it moves in scaled units. An offset of 16 pixels
        // with a head scale of 0.75 moves the head 0.75 block, and a full block when scaleHead is
        // false.
        poseStack.m_85837_(0.0D, this.babyYHeadOffset / 16.0F, this.babyZHeadOffset / 16.0F);
        headCullableParts().forEach(part -> part.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha));
        // The head's pose must be popped before the body is pushed, or the body would take on the
        // head's scale.
        poseStack.m_85849_();
        poseStack.m_85836_();
        // For example, a babyBodyScale of 2 halves the body.
        float bodyScale = 1.0F / this.babyBodyScale;
        poseStack.m_85841_(bodyScale, bodyScale, bodyScale);
        // As with the head, this offset is applied in scaled space: 24 pixels with a body scale of
        // 0.5 moves the body 0.75 block.
        poseStack.m_85837_(0.0D, this.bodyYOffset / 16.0F, 0.0D);
        bodyCullableParts().forEach(part -> part.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha));
        poseStack.m_85849_();
    }
}
