/*
 * Builds a cauldron spoon from eight boxes in a single part and renders it without the caller's
 * colour.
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
public class CauldronSpoonModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "caulron_spoon"), "main");
    protected ModelPart body;

    public CauldronSpoonModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.body = root.m_171324_("body");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The first five boxes form the bowl: a 2 by 2 base at y 0 spanning x 3 to 5, z 1 to 3,
        // with one box on each of its four sides one unit up, leaving the top of the base open.
        // The handle rises from y 2 to 15 at x 2 to 3. The last two boxes step to x 1 at y 15 and
        // x 0 at y 14, bending its top. The pose moves everything by -2 on x and z.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(3.0F, 0.0F, 1.0F, 2.0F, 1.0F, 2.0F)
                .m_171481_(3.0F, 1.0F, 0.0F, 2.0F, 1.0F, 1.0F)
                .m_171481_(3.0F, 1.0F, 3.0F, 2.0F, 1.0F, 1.0F)
                .m_171481_(5.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F)
                .m_171481_(2.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F)
                .m_171481_(2.0F, 2.0F, 1.5F, 1.0F, 13.0F, 1.0F)
                .m_171481_(1.0F, 15.0F, 1.5F, 1.0F, 1.0F, 1.0F)
                .m_171481_(0.0F, 14.0F, 1.5F, 1.0F, 1.0F, 1.0F)
                , PartPose.m_171419_(-2.0F, 0.0F, -2.0F));

        // All boxes share m_171514_ 0, 0, and 16 and 16 are passed with the mesh.
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    /**
     * Only light and overlay are passed on; red, green, blue and alpha are dropped, so tinting
     * through this method has no effect.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.body.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
    }
}
