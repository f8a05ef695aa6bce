/*
 * Client-only model of a stove door as one part, main: a flat panel plus a smaller piece standing
 * out from one face, textured from the jcslabs stove side image. setRotationAngles converts the
 * caller's degrees to radians on main, so any turning comes entirely from outside. m_7695_ draws
 * main with whatever angles were last set.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StoveDoorModel extends TexturedModel {
    //layers
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "stove_door"), "main");

    //model parts
    protected final ModelPart main;

    public StoveDoorModel(ModelPart root) {
        super(RenderType::m_110458_);

        // Unlike the other cooking models, this path names the jcslabs namespace explicitly, so
        // the image comes from this mod's own assets.
        this.texture = new ResourceLocation("jcslabs:textures/blocks/stove_side.png");
        this.main = root.m_171324_("main");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The panel's third coordinate runs from -0.25 over a depth of 0.5 to 0.25, and the second
        // entry starts exactly at 0.25, so it sits flush on the panel's face. The pose shifts main
        // by 6 and 7.25.
        partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(-7.0F, 7.5F, -0.25F, 7.0F, 6.0F, 0.5F).m_171481_(-6.5F, 10.0F, 0.25F, 1.0F, 1.0F, 0.5F), PartPose.m_171419_(6.0F, 0.0F, 7.25F));
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        main.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn); //render
    }

    @Override
    public float getHeight() {
        // The same constant 0.07 as the bowl model.
        return 0.07f;
    }

    @Override
    public void setRotationAngles(BlockEntity tile, float partialTicks, float progress, float x, float y, float z) {
        // Angles arrive in degrees and are stored as radians, replacing the previous ones; tile,
        // partialTicks and progress are ignored.
        this.main.f_104203_ = (float) Math.toRadians(x);
        this.main.f_104204_ = (float) Math.toRadians(y);
        this.main.f_104205_ = (float) Math.toRadians(z);
    }
}
