/*
 * Renders owl entities using an OwlModel baked from its layer location, one fixed texture for
 * every owl, and a shadow radius of 0.3 passed to MobRenderer.
 */
package com.weltano.jcslabs.client.renderer.entity;

import com.weltano.jcslabs.client.model.OwlModel;
import com.weltano.jcslabs.entities.EntityOwl;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RendererEntityOwl <Type extends EntityOwl> extends MobRenderer<Type, OwlModel<Type>>
{
	private static final ResourceLocation OWL_TEXTURE = new ResourceLocation("jcslabs", "textures/entities/owl.png");
	
	public RendererEntityOwl(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new OwlModel<>(renderManagerIn.m_174023_(OwlModel.LAYER_LOCATION)), 0.3F);
	}
	
	@Override
	public ResourceLocation m_5478_(Type entity) //getEntityTexture
	{
		// The same texture is returned whatever the entity's state.
		return OWL_TEXTURE;
	}
}
