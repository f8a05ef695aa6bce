/*
 * Client-only model of a bowl built from three groups of flat blocks, top, middle and bottom,
 * drawn with the vanilla spruce planks texture. The static createLayer builds the mesh, and the
 * constructor passes the same three names to root, so the strings in both places have to match.
 * m_7695_ draws the three parts in turn. setRotationAngles is left empty, so this model has no
 * pose driven by the caller.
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
public class BowlModel extends TexturedModel {
    //layers
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "bowl"), "main");

    //model parts
    protected final ModelPart top;
    protected final ModelPart middle;
    protected final ModelPart bottom;

    protected boolean filled = false;

    public BowlModel(ModelPart root, boolean filled) {
        // The render-type factory is a method reference fitting the Function<ResourceLocation,
        // RenderType> that TexturedModel hands on to Model.
        super(RenderType::m_110458_);
        this.top = root.m_171324_("top");
        this.middle = root.m_171324_("middle");
        this.bottom = root.m_171324_("bottom");
        // A one-argument ResourceLocation with no colon falls in the minecraft namespace, so this
        // names the vanilla spruce planks texture rather than a jcslabs asset.
        this.texture =  new ResourceLocation("textures/block/spruce_planks.png");
        this.filled = filled;
    }

    /**
     * Static, so the layer can be built before any BowlModel exists; each part's pose is given
     * three zeros, so the entry numbers are used as written.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The twelve top entries all have a second coordinate of 1.0 and are spread around the
        // origin without covering it; middle uses eight entries at 0.5 and bottom three at 0.0, so
        // the groups shrink towards the base.
        partdefinition.m_171599_("top", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, 1.0F, -4.0F, 4.0F, 1.0F, 1.0F).m_171481_(-3.0F, 1.0F, -3.0F, 2.0F, 1.0F, 1.0F).m_171481_(-3.0F, 1.0F, -2.0F, 1.0F, 1.0F, 1.0F).m_171481_(-4.0F, 1.0F, -2.0F, 1.0F, 1.0F, 4.0F).m_171481_(-3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F).m_171481_(-3.0F, 1.0F, 2.0F, 2.0F, 1.0F, 1.0F).m_171481_(-2.0F, 1.0F, 3.0F, 4.0F, 1.0F, 1.0F).m_171481_(1.0F, 1.0F, 2.0F, 2.0F, 1.0F, 1.0F).m_171481_(2.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F).m_171481_(3.0F, 1.0F, -2.0F, 1.0F, 1.0F, 4.0F).m_171481_(2.0F, 1.0F, -2.0F, 1.0F, 1.0F, 1.0F).m_171481_(1.0F, 1.0F, -3.0F, 2.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, 0.5F, -3.0F, 4.0F, 0.5F, 1.0F).m_171481_(-2.0F, 0.5F, -2.0F, 1.0F, 0.5F, 1.0F).m_171481_(-3.0F, 0.5F, -2.0F, 1.0F, 0.5F, 4.0F).m_171481_(-2.0F, 0.5F, 1.0F, 1.0F, 0.5F, 1.0F).m_171481_(-2.0F, 0.5F, 2.0F, 4.0F, 0.5F, 1.0F).m_171481_(1.0F, 0.5F, 1.0F, 1.0F, 0.5F, 1.0F).m_171481_(2.0F, 0.5F, -2.0F, 1.0F, 0.5F, 4.0F).m_171481_(1.0F, 0.5F, -2.0F, 1.0F, 0.5F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 0.5F, 4.0F).m_171481_(1.0F, 0.0F, -1.0F, 1.0F, 0.5F, 2.0F).m_171481_(-2.0F, 0.0F, -1.0F, 1.0F, 0.5F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        top.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
        middle.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
        bottom.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
    }

    @Override
    public void setRotationAngles(BlockEntity tile, float partialTicks, float progress, float x, float y, float z) {

    }

    @Override
    public float getHeight() {
        return 0.07f;
    }

}
