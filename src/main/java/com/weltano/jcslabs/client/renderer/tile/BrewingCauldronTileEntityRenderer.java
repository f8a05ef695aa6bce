/*
 * Draws a brewing cauldron's contents: the fluid model coloured from the fluid's potion colour,
 * the ingredient item sinking into it, and a spoon that tilts and stirs. While the tile reports a
 * brew time above zero, a progress fraction from 0 to 1 drives all three, blends the fluid colour
 * toward the colour of the brewing output, and spawns particles just above the surface. The brew
 * start and the output colour are written into fields on the tile entity, so frames share them
 * without any state in the renderer.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.client.model.CauldronFluidModel;
import com.weltano.jcslabs.client.model.CauldronSpoonModel;
import com.weltano.jcslabs.tileentity.TileEntityBrewingCauldron;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.awt.Color;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

@OnlyIn(Dist.CLIENT)
public class BrewingCauldronTileEntityRenderer implements BlockEntityRenderer<TileEntityBrewingCauldron> {

    private CauldronFluidModel fluidModel;
    private CauldronSpoonModel spoonModel;
    private ResourceLocation fluidTexture = new ResourceLocation("textures/block/water_still.png");
    private ResourceLocation spoonTexture = new ResourceLocation("textures/block/cauldron_side.png");

    /**
     * Both models are built from the provider context, each from its own LAYER_LOCATION.
     */
    public BrewingCauldronTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        fluidModel = new CauldronFluidModel(rendererDispatcherIn.m_173582_(CauldronFluidModel.LAYER_LOCATION));
        spoonModel = new CauldronSpoonModel(rendererDispatcherIn.m_173582_(CauldronSpoonModel.LAYER_LOCATION));
    }

    @Override
    public void m_6922_(TileEntityBrewingCauldron tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        VertexConsumer ivertexbuilder = bufferIn.m_6299_(RenderType.m_110473_(fluidTexture));
        double onePixel = 1.0 / 16.0;
        float progress = 0;
        // Progress stays 0 unless brewing, so an idle cauldron keeps the fluid's own colour, the
        // ingredient at its top height and the spoon at its 30 tilt.
        if (tileEntityIn.getBrewTime() > 0) {
            // -1 marks an unrecorded start; the first frame that sees it stores the world time and
            // partial tick it ran at, plus the output potion's colour as 0..1 channels, and later
            // frames reuse them.
            if (tileEntityIn.startSinking == -1) {
                tileEntityIn.startSinking = tileEntityIn.m_58904_().m_46467_();
                tileEntityIn.startSinkingOffset = partialTicks;
                Color clr = new Color(PotionUtils.m_43575_(BrewingRecipeRegistry.getOutput(tileEntityIn.getFluid(), tileEntityIn.getIngredient())));
                tileEntityIn.red = clr.getRed() / 255f;
                tileEntityIn.green = clr.getGreen() / 255f;
                tileEntityIn.blue = clr.getBlue() / 255f;
            }

            // Ticks elapsed since the recorded start, plus 400 minus the current brew time, over
            // 400, capped at 1. Example: brew time 300 and 50 ticks elapsed give (50 + 100) / 400
            // = 0.375.
            progress = Math.min(((tileEntityIn.m_58904_().m_46467_() - tileEntityIn.startSinking + (partialTicks - tileEntityIn.startSinkingOffset)) + (400 - tileEntityIn.getBrewTime())) / 400f, 1);
            // Only frames with a partial tick above 0.6 spawn, once per started 0.2 of progress,
            // so 0.375 gives two spawns (i = 0 and 0.2), at random x and z between 6 and 10 pixels
            // and 13 pixels up.
            if (partialTicks > 0.6f) {
                for (float i = 0; i < progress; i += 0.2) {
                    Random rnd = new Random();
                    spawnParticles(tileEntityIn.m_58904_(), tileEntityIn.m_58899_(), 8 + rnd.nextDouble() * 4 - 2, 13, 8 + rnd.nextDouble() * 4 - 2);
                }
            }
            // A second particle type, only above partial tick 0.8 and once per started 0.4 of
            // progress, so it appears less often than the first.
            if (partialTicks > 0.8f) {
                for (float i = 0; i < progress; i += 0.4) {
                    Random rnd = new Random();
                    spawnParticles2(tileEntityIn.m_58904_(), tileEntityIn.m_58899_(), 8 + rnd.nextDouble() * 4 - 2, 13, 8 + rnd.nextDouble() * 4 - 2);
                }
            }
        }

        if (!tileEntityIn.getFluid().m_41619_()) {
            matrixStackIn.m_85836_();

            Color clr = new Color(PotionUtils.m_43575_(tileEntityIn.getFluid()));
            // Each channel is fluid colour plus (stored output colour minus fluid colour) times
            // progress: red 0.2 moving toward 0.8 at progress 0.5 gives 0.5; alpha stays 0.9.
            fluidModel.m_7695_(matrixStackIn, ivertexbuilder, combinedLightIn, combinedOverlayIn, clr.getRed() / 255f + (tileEntityIn.red - clr.getRed() / 255f) * progress, clr.getGreen() / 255f + (tileEntityIn.green - clr.getGreen() / 255f) * progress, clr.getBlue() / 255f + (tileEntityIn.blue - clr.getBlue() / 255f) * progress, 0.9f);

            matrixStackIn.m_85849_();
        }

        if (!tileEntityIn.getIngredient().m_41619_()) {
            matrixStackIn.m_85836_();
            // Centred in x and z, the ingredient sinks from 12.5 pixels at progress 0 to 10.9 at
            // progress 1, is scaled to 0.6 and turned by a fixed 68.
            matrixStackIn.m_85837_(8 * onePixel, (12.5f - progress * 1.6f) * onePixel, 8 * onePixel);
            matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(68));
            Minecraft.m_91087_().m_91291_().m_115143_(tileEntityIn.getIngredient(), ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, Minecraft.m_91087_().m_91291_().m_174264_(tileEntityIn.getIngredient(), tileEntityIn.m_58904_(), null, 0));
            matrixStackIn.m_85849_();
        }

        matrixStackIn.m_85836_();
        matrixStackIn.m_85837_(8 * onePixel, 5 * onePixel, 8 * onePixel);

        // From progress 0.1 to 0.9 the spoon spins (progress - 0.1) / 0.8 * 1080, three full
        // turns, at a fixed tilt of 20.
        if (progress >= 0.1 && progress <= 0.9) {
            matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_((float) ((progress - 0.1f) / 0.8f * 360f * 3)));
            matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(20f));
        }
        // Near either end the tilt is 30 - (distance to the nearer end / 0.1) * 10: 30 at 0 or 1,
        // 25 at 0.05, and 20 at 0.1 or 0.9, matching the stirring tilt; at exactly 0.1 and 0.9
        // both branches apply.
        if (progress <= 0.1 || progress >= 0.9) {
            float partialProgress = Math.min(progress, 1 - progress);
            matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(30 - (partialProgress / 0.1f) * 10f));
        }

        // The spoon uses its own buffer for its texture, with all four colour arguments at 1.0.
        VertexConsumer ivertexbuilderSpoon = bufferIn.m_6299_(RenderType.m_110473_(spoonTexture));
        spoonModel.m_7695_(matrixStackIn, ivertexbuilderSpoon, combinedLightIn, combinedOverlayIn, 1.0f, 1.0f, 1.0f, 1.0f);

        matrixStackIn.m_85849_();
    }

    /**
     * Offsets are in pixels; dividing by 16 turns them into block units added to the block's
     * corner coordinates, and the particle gets zero velocity.
     */
    private void spawnParticles(Level worldIn, BlockPos pos, double ox, double oy, double oz) {
        double d0 = (double) pos.m_123341_() + ox / 16.0;
        double d1 = (double) pos.m_123342_() + oy / 16.0;
        double d2 = (double) pos.m_123343_() + oz / 16.0;
        worldIn.m_7106_(ParticleTypes.f_123770_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Same placement as spawnParticles, with a different particle type.
     */
    private void spawnParticles2(Level worldIn, BlockPos pos, double ox, double oy, double oz) {
        double d0 = (double) pos.m_123341_() + ox / 16.0;
        double d1 = (double) pos.m_123342_() + oy / 16.0;
        double d2 = (double) pos.m_123343_() + oz / 16.0;
        worldIn.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }
}
