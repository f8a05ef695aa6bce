/*
 * Draws a flat fluid surface for a cauldron as one part made of seven slabs, each 0.1 thick at
 * height 12. Rendering passes the caller's colour and alpha through to the part.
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
public class CauldronFluidModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "cauldron_fluid"), "main");
    protected ModelPart body;

    public CauldronFluidModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.body = root.m_171324_("fluid");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The slabs form an outline symmetric about x 8 and z 8. The centre is 14 by 6 at x 1 to
        // 15, z 5 to 11, then rows 12, 10 and 8 wide step out to z 14 on one side and down to z 2
        // on the other. For example, the row at z 13 to 14 covers x 4 to 12, mirroring the row at
        // z 2 to 3.
        partdefinition.m_171599_("fluid", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(1.0F, 12.0F, 5.0F, 14.0F, 0.1F, 6.0F)
                .m_171481_(2.0F, 12.0F, 11.0F, 12.0F, 0.1F, 1.0F)
                .m_171481_(3.0F, 12.0F, 12.0F, 10.0F, 0.1F, 1.0F)
                .m_171481_(4.0F, 12.0F, 13.0F, 8.0F, 0.1F, 1.0F)
                .m_171481_(2.0F, 12.0F, 4.0F, 12.0F, 0.1F, 1.0F)
                .m_171481_(3.0F, 12.0F, 3.0F, 10.0F, 0.1F, 1.0F)
                .m_171481_(4.0F, 12.0F, 2.0F, 8.0F, 0.1F, 1.0F)
                , PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // All seven slabs share m_171514_ 0, 0; the values passed with the mesh are 16 and 512.
        return LayerDefinition.m_171565_(meshdefinition, 16, 512);
    }
    public void setOffset(int y) {

    }

    /**
     * Unlike the spoon model, the colour arguments reach the part, so the fluid can be tinted
     * through red, green, blue and alpha.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

    }
}
