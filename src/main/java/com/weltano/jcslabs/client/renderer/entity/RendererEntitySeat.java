/*
 * Gives seat entities a renderer that draws nothing of its own: it renders no model, and the
 * name-tag hook is overridden to do nothing.
 */
package com.weltano.jcslabs.client.renderer.entity;

import com.weltano.jcslabs.entities.EntitySeat;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class RendererEntitySeat extends EntityRenderer<EntitySeat> 
{
	public RendererEntitySeat(EntityRendererProvider.Context renderManager) 
	{
		super(renderManager);
	}

	// Seats never show a name tag
	@Override
	protected void m_7649_(EntitySeat entity, Component displayName,
			PoseStack matrixStack, MultiBufferSource buffer, int packedLight) 
	{
	}

	@Override
	public ResourceLocation m_5478_(EntitySeat entity) 
	{
		// Returns null instead of a texture, since nothing in this class draws with one.
		return null;
	}
}
