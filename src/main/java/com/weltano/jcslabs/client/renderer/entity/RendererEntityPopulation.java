package com.weltano.jcslabs.client.renderer.entity;

import com.weltano.jcslabs.client.model.ModelPoseable;
import com.weltano.jcslabs.entities.EntityPopulation;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HeadLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.util.ResourceLocation;

/**
 * Draws population entities with a poseable model, and uses one fixed texture for every entity.
 */
public class RendererEntityPopulation extends MobRenderer<EntityPopulation, ModelPoseable<EntityPopulation>> {

	private static final ResourceLocation DEFAULT_RES_LOC = new ResourceLocation("textures/entity/steve.png");
	
	public RendererEntityPopulation(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, new ModelPoseable<>(0.0f), 0.5f);
		this.func_177094_a(new HeadLayer(this));
		this.func_177094_a(new ElytraLayer(this));
		this.func_177094_a(new HeldItemLayer(this));
		// The armor layer gets two models of its own, with 0.5 and 1.0 as the first argument and
		// true as the second. The body model uses 0.0.
		this.func_177094_a(new BipedArmorLayer<>(this, new ModelPoseable<>(0.5f, true), new ModelPoseable<>(1.0f, true)));
	}

	/**
	 * The same texture is returned whatever the entity's state.
	 */
	@Override
	public ResourceLocation func_110775_a(EntityPopulation entity) {
		return DEFAULT_RES_LOC;
	}

}
