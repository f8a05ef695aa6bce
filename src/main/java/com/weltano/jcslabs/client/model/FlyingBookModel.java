/*
 * Defines the layer for a flying book: a spine box as the body part, with both covers and two
 * half-depth page blocks declared as its children. Every pose passed is zero. The boxes reuse the
 * positions of Book5Model's book, so the closed shape lines up with it.
 */
package com.weltano.jcslabs.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FlyingBookModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "flying_book"), "main");

    public FlyingBookModel(ModelPart root) {
        super(RenderType::m_110458_);
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Same spine box as Book5Model's, x -8 to -7.5, z 0.5 to 1.5, but read from m_171514_ 17,
        // 0 instead of row 39.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(17, 0).m_171506_(-8.0F, 0.0F, 0.5F, 0.5F, 11.0F, 1.0F, true),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Children are added to the definition returned for body rather than to the root, so they
        // sit under the spine in the part tree.
        body.m_171599_("wing_left", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171506_(-8.0F, 0.0F, 1.5F, 8.0F, 11.0F, 0.5F, true),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Both wings use m_171514_ 0, 0; wing_left spans z 1.5 to 2.0 and wing_right z 0 to 0.5,
        // matching Book5Model's front and back covers.
        body.m_171599_("wing_right", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171506_(-8.0F, 0.0F, 0.0F, 8.0F, 11.0F, 0.5F, true),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Book5Model's single page block, 1.0 deep, is split into two 0.5-deep halves: z 0.5 to
        // 1.0 here and 1.0 to 1.5 in pages_right, both from m_171514_ 20, 0.
        body.m_171599_("pages_left", CubeListBuilder.m_171558_()
                .m_171514_(20, 0).m_171506_(-7.5F, 0.5F, 0.5F, 7.0F, 10.0F, 0.5F, false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("pages_right", CubeListBuilder.m_171558_()
                .m_171514_(20, 0).m_171506_(-7.5F, 0.5F, 1.0F, 7.0F, 10.0F, 0.5F, false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Passes 64 and 64 with the mesh, as Book5Model does.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

    }
}
