/*
 * Defines and draws a single-part toilet lid model. createLayer builds one part named lid from
 * three stacked slabs, the constructor fetches that part by the same name, and m_7695_ draws it
 * with the caller's color and alpha.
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
public class ToiletLidModel extends Model {
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("jcslabs", "toilet_lid"), "main");
	
	protected ModelPart body;
	
	public ToiletLidModel(ModelPart root) {
		// The render type is supplied as a function reference that the base Model uses for this
		// lid.
		super(RenderType::m_110458_);
        
		this.body = root.m_171324_("lid");
    }

	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// All three slabs are 1 unit thick at y 8 and narrow toward the front: 10 by 7 from z 6, 8
		// by 2 from z 4, and 6 by 1 from z 3.
		partdefinition.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(3.0F, 8.0F, 6.0F, 10.0F, 1.0F, 7.0F).m_171481_(4.0F, 8.0F, 4.0F, 8.0F, 1.0F, 2.0F).m_171481_(5.0F, 8.0F, 3.0F, 6.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The texture is only 16 by 16, so every slab samples from offset 0, 0.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}
	
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Unlike OwlModel, this call forwards the color and alpha arguments to the part.
		body.m_104306_(poseStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		
	}
}
