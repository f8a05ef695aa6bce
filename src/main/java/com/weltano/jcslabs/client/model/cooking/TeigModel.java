/*
 * Model of a flat, irregular shape in two parts, a wide base main and a small top, drawn with the
 * vanilla quartz block top texture. m_7695_ reads the actionTickTime set through TexturedModel and
 * stretches the whole model along its first axis as that value climbs from 0 to 40. The top part
 * is hidden from tick 10 on. setRotationAngles does nothing, so this stretch is the model's only
 * change over time.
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

public class TeigModel extends TexturedModel {
    //layers
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "teig"), "main");

    //model parts
    protected final ModelPart main;
    protected final ModelPart top;

    public TeigModel(ModelPart root) {
        super(RenderType::m_110458_);
        // No namespace, so this resolves to the vanilla quartz block top texture.
        this.texture = new ResourceLocation("textures/block/quartz_block_top.png");
        this.main = root.m_171324_("main");
        this.top = root.m_171324_("top");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Six entries with height 0.5 at second coordinate 0 form the base. The single top entry
        // starts at 0.5, so it rests on the base.
        partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(1, 2).m_171481_(-2.0F, 0.0F, -2.0F, 2.0F, 0.5F, 1.0F).m_171481_(-3.0F, 0.0F, -1.0F, 4.0F, 0.5F, 1.0F).m_171481_(-4.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F).m_171481_(-3.0F, 0.0F, 0.0F, 5.0F, 0.5F, 2.0F).m_171481_(-2.0F, 0.0F, 2.0F, 3.0F, 0.5F, 1.0F).m_171481_(-1.0F, 0.0F, 3.0F, 1.0F, 0.5F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("top", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171481_(-2.0F, 0.5F, 0.0F, 2.0F, 0.5F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void setRotationAngles(BlockEntity tile, float partialTicks, float progress, float x, float y, float z) {

    }

    @Override
    public float getHeight() {
        // Returns 0, the lowest of the cooking models' heights.
        return 0;
    }

    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        matrixStackIn.m_85836_();
        // With t = actionTickTime / 40, the value 1 - |2t - 1| forms a triangle that rises from 0
        // to 1 over ticks 0 to 20 and falls back to 0 by tick 40. It is then eased with a
        // curviness of 0.5, which keeps tick 10 at exactly 0.5.
        float progress = getInterpolatedValue((float) (1 - Math.abs((this.actionTickTime / 40d) * 2 - 1)), 0.5F);
        // The branch on t flips the falling half of the triangle so the factor keeps growing. Tick
        // 10 gives 1.1, tick 20 gives 1.2 because t is not above 0.5, tick 30 gives 1 + (0.5 + 1)
        // * 0.2 = 1.3, and tick 40 gives 1.4. Only the first argument carries the factor; the
        // other two stay 1.
        matrixStackIn.m_85841_(1f + (this.actionTickTime / 40f > 0.5 ? ((1 - progress) + 1) * 0.2f : progress * 0.2f), 1, 1);
        this.main.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
        // top is drawn only for ticks 0 to 9 and after the scale call, so it stretches together
        // with main while it is visible.
        if(this.actionTickTime < 10) this.top.m_104301_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
        matrixStackIn.m_85849_();
    }
}
