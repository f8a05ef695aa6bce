package com.weltano.jcslabs.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws an entity as the item stack it supplies through ItemSupplier, using the GROUND
 * transform.
 */
@OnlyIn(Dist.CLIENT)
public class SpriteRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
   public SpriteRenderer(EntityRendererProvider.Context context) {
      super(context);
   }

   public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
      // Drawing is skipped only when f_19797_ is below 2 and the compared value is under
      // 12.25. The test is a negated less-than, so a NaN value still draws.
      if (entityIn.f_19797_ >= 2 || !(this.f_114476_.f_114358_.m_90592_().m_20280_(entityIn) < 12.25D)) {
         // The push and pop bracket both rotations, so they do not carry into the super call that
         // follows or into later draws.
         matrixStackIn.m_85836_();
         matrixStackIn.m_85845_(this.f_114476_.m_114470_());
         matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
         Minecraft.m_91087_().m_91291_().m_174269_(entityIn.m_7846_(), ItemTransforms.TransformType.GROUND, packedLightIn, OverlayTexture.f_118083_, matrixStackIn, bufferIn, entityIn.m_142049_());
         matrixStackIn.m_85849_();
         super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
      }
   }

   /**
    * Returns the location of an entity's texture.
    */
   public ResourceLocation m_5478_(Entity entity) {
      return TextureAtlas.f_118259_;
   }
}
