package com.weltano.jcslabs.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws an entity as the item stack it supplies through IRendersAsItem, using the GROUND
 * transform.
 */
@OnlyIn(Dist.CLIENT)
public class SpriteRenderer<T extends Entity & IRendersAsItem> extends EntityRenderer<T> {
   public SpriteRenderer(EntityRendererManager renderManagerIn) {
      super(renderManagerIn);
   }

   public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
      // Drawing is skipped only when field_70173_aa is below 2 and the compared value is under
      // 12.25. The test is a negated less-than, so a NaN value still draws.
      if (entityIn.field_70173_aa >= 2 || !(this.field_76990_c.field_217783_c.func_216773_g().func_70068_e(entityIn) < 12.25D)) {
         // The push and pop bracket both rotations, so they do not carry into the super call that
         // follows or into later draws.
         matrixStackIn.func_227860_a_();
         matrixStackIn.func_227863_a_(this.field_76990_c.func_229098_b_());
         matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
         Minecraft.func_71410_x().func_175599_af().func_229110_a_(entityIn.func_184543_l(), ItemCameraTransforms.TransformType.GROUND, packedLightIn, OverlayTexture.field_229196_a_, matrixStackIn, bufferIn);
         matrixStackIn.func_227865_b_();
         super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
      }
   }

   /**
    * Returns the location of an entity's texture.
    */
   public ResourceLocation func_110775_a(Entity entity) {
      return AtlasTexture.field_110575_b;
   }
}
