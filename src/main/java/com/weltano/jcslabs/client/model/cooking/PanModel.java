/*
 * Model of a pan whose whole geometry hangs off one part named main, drawn with the vanilla
 * cauldron side texture. createLayer gives main a two-layer base and then adds the children 'oben'
 * and 'griff' to main's definition instead of the root. That is why the constructor asks root only
 * for main. setRotationAngles stores the caller's x, y and z degrees on main as radians, and
 * m_7695_ then draws main with those angles, so angles are set before rendering.
 */
package com.weltano.jcslabs.client.model.cooking;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PanModel extends TexturedModel {
    //layers
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "cooking_pan"), "main");

    //model parts
    protected final ModelPart main;

    public PanModel(ModelPart root) {
        super(RenderType::m_110458_);

        // No namespace is given, so this resolves to the vanilla cauldron side texture in the
        // minecraft namespace.
        this.texture = new ResourceLocation("textures/block/cauldron_side.png");
        this.main = root.m_171324_("main");
    }

    /**
     * Builds the definition fresh on every call; the returned layer is independent of any PanModel
     * instance.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // main is kept in a local so the children below can be attached to it, and its pose has a
        // z of -6. Each entry is preceded by its own m_171514_ pair. The first seven entries have
        // a second coordinate of 0.5 and the last five 0.0, giving two stacked layers.
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, 0.5F, 0.0F, 4.0F, 0.5F, 12.0F).m_171514_(0, 4).m_171481_(-6.0F, 0.5F, 4.0F, 1.0F, 0.5F, 4.0F).m_171514_(4, 4).m_171481_(5.0F, 0.5F, 4.0F, 1.0F, 0.5F, 4.0F).m_171514_(0, 1).m_171481_(2.0F, 0.5F, 1.0F, 2.0F, 0.5F, 10.0F).m_171514_(0, 4).m_171481_(-4.0F, 0.5F, 1.0F, 2.0F, 0.5F, 10.0F).m_171514_(0, 0).m_171481_(4.0F, 0.5F, 2.0F, 1.0F, 0.5F, 8.0F).m_171514_(0, 4).m_171481_(-5.0F, 0.5F, 2.0F, 1.0F, 0.5F, 8.0F).m_171514_(0, 3).m_171481_(-2.0F, 0.0F, 1.0F, 4.0F, 0.5F, 10.0F).m_171514_(0, 4).m_171481_(2.0F, 0.0F, 2.0F, 2.0F, 0.5F, 8.0F).m_171514_(0, 5).m_171481_(4.0F, 0.0F, 4.0F, 1.0F, 0.5F, 4.0F).m_171514_(0, 4).m_171481_(-4.0F, 0.0F, 2.0F, 2.0F, 0.5F, 8.0F).m_171514_(2, 4).m_171481_(-5.0F, 0.0F, 4.0F, 1.0F, 0.5F, 4.0F), PartPose.m_171419_(0.0F, 0.0F, -6.0F));
        // Sixteen entries, all at second coordinate 1.0 with height 1.5, sit above the base
        // layers. Their pose z of 6 is the opposite of main's -6.
        main.m_171599_("oben", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171481_(-4.0F, 1.0F, 3.0F, 1.0F, 1.5F, 1.0F).m_171514_(4, 7).m_171481_(-2.0F, 1.0F, -6.0F, 4.0F, 1.5F, 1.0F).m_171514_(6, 3).m_171481_(-2.0F, 1.0F, 5.0F, 4.0F, 1.5F, 1.0F).m_171514_(6, 4).m_171481_(5.0F, 1.0F, -2.0F, 1.0F, 1.5F, 4.0F).m_171514_(0, 0).m_171481_(-6.0F, 1.0F, -2.0F, 1.0F, 1.5F, 4.0F).m_171514_(6, 7).m_171481_(1.0F, 1.0F, -5.0F, 3.0F, 1.5F, 1.0F).m_171514_(5, 5).m_171481_(-4.0F, 1.0F, -5.0F, 3.0F, 1.5F, 1.0F).m_171514_(6, 4).m_171481_(-4.0F, 1.0F, 4.0F, 3.0F, 1.5F, 1.0F).m_171514_(8, 4).m_171481_(1.0F, 1.0F, 4.0F, 3.0F, 1.5F, 1.0F).m_171514_(8, 5).m_171481_(4.0F, 1.0F, -4.0F, 1.0F, 1.5F, 3.0F).m_171514_(5, 7).m_171481_(4.0F, 1.0F, 1.0F, 1.0F, 1.5F, 3.0F).m_171514_(7, 0).m_171481_(-5.0F, 1.0F, 1.0F, 1.0F, 1.5F, 3.0F).m_171514_(0, 8).m_171481_(-5.0F, 1.0F, -4.0F, 1.0F, 1.5F, 3.0F).m_171514_(1, 12).m_171481_(3.0F, 1.0F, -4.0F, 1.0F, 1.5F, 1.0F).m_171514_(0, 12).m_171481_(-4.0F, 1.0F, -4.0F, 1.0F, 1.5F, 1.0F).m_171514_(1, 5).m_171481_(3.0F, 1.0F, 3.0F, 1.0F, 1.5F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 6.0F));
        // A single entry with the same z pose of 6 as oben, added to main like oben.
        main.m_171599_("griff", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-0.5F, 1.0F, -16.0F, 1.0F, 1.0F, 10.0F), PartPose.m_171419_(0.0F, 0.0F, 6.0F));
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only main is passed to rendering; oben and griff are reached solely through main's
        // definition.
        main.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn); //render
    }

    @Override
    public void setRotationAngles(BlockEntity tile, float partialTicks, float progress, float x, float y, float z) {
        // x, y and z are taken as degrees and stored as radians, for example 90 becomes about
        // 1.5708. Each call replaces the previous angles rather than adding to them, and tile,
        // partialTicks and progress are not used.
        this.main.f_104203_ = (float) Math.toRadians(x);
        this.main.f_104204_ = (float) Math.toRadians(y);
        this.main.f_104205_ = (float) Math.toRadians(z);
    }

    @Override
    public float getHeight() {
        // A constant 4, far larger than the 0.07 of the bowl and stove door models.
        return 4f;
    }
}
