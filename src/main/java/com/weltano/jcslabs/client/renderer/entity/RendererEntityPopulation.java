/*
 * Renders EntityPopulation as a humanoid built from ModelPoseable, adds head, elytra, held-item
 * and armor layers on top, and draws every entity with the same skin texture.
 */
package com.weltano.jcslabs.client.renderer.entity;

import com.weltano.jcslabs.client.model.ModelPoseable;
import com.weltano.jcslabs.entities.EntityPopulation;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class RendererEntityPopulation extends MobRenderer<EntityPopulation, ModelPoseable<EntityPopulation>> {

	private static final ResourceLocation DEFAULT_RES_LOC = new ResourceLocation("textures/entity/steve.png");
	
	public RendererEntityPopulation(EntityRendererProvider.Context renderManagerIn) {
		// The body model is baked from LAYER_LOCATION; the 0.5f is the shadow radius that
		// MobRenderer takes.
		super(renderManagerIn, new ModelPoseable<>(renderManagerIn.m_174023_(ModelPoseable.LAYER_LOCATION)), 0.5f);
		// Each layer is handed this renderer so it can reach the body model.
		this.m_115326_(new CustomHeadLayer<>(this, renderManagerIn.m_174027_()));
		this.m_115326_(new ElytraLayer<>(this, renderManagerIn.m_174027_()));
		this.m_115326_(new ItemInHandLayer<>(this));
		// The armor layer gets two models of its own, baked from the layers whose boxes grow by 0.5
		// and 1.0 (ModelPoseable.createLayer). The body model grows by 0.
		this.m_115326_(new HumanoidArmorLayer<>(this, new ModelPoseable<>(renderManagerIn.m_174023_(ModelPoseable.INNER_ARMOR_LOCATION)),
				new ModelPoseable<>(renderManagerIn.m_174023_(ModelPoseable.OUTER_ARMOR_LOCATION))));
	}

	/**
	 * Ignores the entity and returns the vanilla steve texture; a ResourceLocation with no
	 * namespace resolves to minecraft.
	 */
	@Override
	public ResourceLocation m_5478_(EntityPopulation entity) {
		return DEFAULT_RES_LOC;
	}

}
