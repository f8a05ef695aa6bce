/*
 * Base for book models: wraps the root's body and body_lod children as cullable parts and keeps
 * their pose in step. Every pose method writes the same value to both parts, so either render path
 * shows the same lean and rotation.
 */
package com.weltano.jcslabs.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class BookModel extends Model {
    protected final CullableModelPart body;
    protected final CullableModelPart bodyLod;
    /**
     * Protected and not final; the getters return whatever is assigned at the time of the call.
     */
    protected ResourceLocation texture = new ResourceLocation("jcslabs", "textures/entities/book.png");
    protected ResourceLocation lodTexture = new ResourceLocation("jcslabs", "textures/entities/book_lod.png");

    public BookModel(ModelPart root) {
        super(RenderType::m_110458_);
        // Both child names must exist in the root passed in; Book5Model's createLayer defines
        // each.
        this.body = CullableModelPart.fromModelPart(root.m_171324_("body"));
        this.bodyLod =  CullableModelPart.fromModelPart(root.m_171324_("body_lod"));
    }

    /**
     * Draws only body; renderToBufferLod is the matching call for bodyLod, and the caller picks
     * one.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }


    public void renderToBufferLod(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.bodyLod.render(poseStack,vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Only the z offset changes; any xRot set by setRot is kept.
     */
    public void leanLeft() {
        this.body.z = 2.0F;

        this.bodyLod.z = 2.0F;
    }

    public abstract float getHeight();

    /**
     * Values stay on the parts until changed, so this resets both fields that leanLeft and setRot
     * write, on both parts.
     */
    public void clearLean() {
        this.body.xRot = 0.0F;
        this.body.z = 0.0F;
        this.bodyLod.xRot = 0.0F;
        this.bodyLod.z = 0.0F;
    }

    public void setRot(float rot) {
        this.body.xRot = rot;
        this.bodyLod.xRot = rot;
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }

    public ResourceLocation getLodTexture() {
        return this.lodTexture;
    }
}
