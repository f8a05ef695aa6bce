/*
 * Model of a rolling pin as a single part, main, with a thicker centre piece and two thinner end
 * pieces, drawn with the vanilla spruce planks texture. setRotationAngles writes the caller's x, y
 * and z degrees to main as radians, and m_7695_ then draws main alone with those angles.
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

public class RollingPinModel extends TexturedModel {
    //layers
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "rolling_pin"), "main");

    //model parts
    protected final ModelPart main;

    public RollingPinModel(ModelPart root) {
        super(RenderType::m_110458_);

        // Same minecraft-namespace spruce planks texture as the bowl model.
        this.texture = new ResourceLocation("textures/block/spruce_planks.png");
        this.main = root.m_171324_("main");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // All three entries share one m_171514_ pair: a centre sized 2, 2, 8 starting at -4, and
        // two ends sized 1, 1, 2 starting at 4 and -6. Together they cover -6 to 6 on the third
        // axis, and the pose moves main by 5 and 1.5.
        partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 8.0F).m_171481_(-0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 2.0F).m_171481_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171419_(5.0F, 1.5F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public float getHeight() {
        // A constant 2, independent of the current angles.
        return 2.0f;
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        main.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn); //render
    }

    @Override
    public void setRotationAngles(BlockEntity tile, float partialTicks, float progress, float x, float y, float z) {
        // Degrees in, radians stored: an x of 180 becomes about 3.1416. The three angles are
        // overwritten on each call, and tile, partialTicks and progress are ignored.
        this.main.f_104203_ = (float) Math.toRadians(x);
        this.main.f_104204_ = (float) Math.toRadians(y);
        this.main.f_104205_ = (float) Math.toRadians(z);
    }

}
