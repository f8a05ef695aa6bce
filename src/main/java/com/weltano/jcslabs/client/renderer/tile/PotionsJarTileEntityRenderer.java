/*
 * Draws a potions jar's contents as a tinted six-faced box whose height follows
 * getAmount()/getCapacity(). The box uses the scrolling still-water texture, or the dirt texture
 * in white when the slot-0 stack passes the m_150930_ check against Items.f_42329_. m_6922_ hands
 * each frame to renderJarFluid, which picks texture and colour, refreshes the box and emits quads
 * through renderCube and renderFace. The box corners live in the tile's p1–p8 fields: getAABB
 * builds a box for a fill fraction and facing, and updateTilePointCache writes its corners. While
 * lastCapacity differs from getAmount(), interpolateFillLevels rebuilds the corners each frame,
 * with lastRenderFinishTime and its offset as shared animation state on the tile.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockPotionsJar;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.tileentity.TileEntityPotionsJar;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.awt.Color;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PotionsJarTileEntityRenderer implements BlockEntityRenderer<TileEntityPotionsJar> {

    /**
     * Ticks of animation per unit of amount change, so going from 1 to 4 takes 3 * 4 = 12 ticks to
     * settle.
     */
    private static final float fillAnimationTime = 4.0f;

    /**
     * renderFace maps V onto 512 units of this image as 32 frames of 16 units each.
     */
    private static final ResourceLocation fluidTexture = new ResourceLocation("textures/block/water_still.png");
    private static final ResourceLocation dirtTexture = new ResourceLocation("textures/block/dirt.png");

    public PotionsJarTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        // empty
    }

    /**
     * Entry for placed jars: isItem false lets the fill animation run and makes the box follow the
     * block's facing.
     */
    @Override
    public void m_6922_(TileEntityPotionsJar tileEntityIn, float partialTicks, PoseStack matrixStackIn,
            MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        renderJarFluid(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, false);
    }

    /**
     * With isItem true the animation is skipped, and the corners are rebuilt on every call at the
     * full amount ratio with the north-shaped box, overwriting the tile's stored corners.
     */
    public static void renderJarFluid(TileEntityPotionsJar tileEntityIn, float partialTicks,
            PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn, boolean isItem) {
        /*
        8 -- 7
        |\    \
        | 5 -- 6
        4-|--3 |
         \|   \|
          1 -- 2
        */

        if (!tileEntityIn.m_7983_()) {
            // Only slot 0 decides the texture and the colour; other slots are never read here.
            boolean isDirt = tileEntityIn.m_8020_(0).m_150930_(Items.f_42329_);
            VertexConsumer vertexConsumer = getTexture(bufferIn, isDirt);

            matrixStackIn.m_85836_();

            // java.awt.Color(int) keeps only the low 24 RGB bits of the potion colour; the dirt
            // case forces white so the dirt texture is not tinted.
            Color clr = new Color(PotionUtils.m_43575_(tileEntityIn.m_8020_(0)));
            if (isDirt) {
                clr = Color.WHITE;
            }

            Matrix4f matrix = matrixStackIn.m_85850_().m_85861_();
            Matrix3f matrix3f = matrixStackIn.m_85850_().m_85864_();

            // Packed light is split into its low and high 16-bit halves for m_7120_, e.g.
            // 0x00F000A0 gives light1 0xA0 and light2 0xF0.
            int light1 = (combinedLightIn & 0xFFFF);
            int light2 = (combinedLightIn >> 16 & 0xFFFF);

            if (!isItem) {
                // The start instant is recorded only while lastRenderFinishTime is -1, so later
                // frames of the same change measure elapsed time from one fixed point.
                if (tileEntityIn.lastCapacity != tileEntityIn.getAmount() && tileEntityIn.lastRenderFinishTime == -1) {
                    tileEntityIn.lastRenderFinishTime = tileEntityIn.m_58904_().m_46467_();
                    tileEntityIn.lastRenderFinishTimeOffset = partialTicks;
                }

                // Runs every frame until interpolateFillLevels sets lastCapacity equal to
                // getAmount().
                if (tileEntityIn.lastCapacity != tileEntityIn.getAmount()) {
                    interpolateFillLevels(tileEntityIn, partialTicks);
                }
            }

            // In world mode the box is built here only once; after that, only
            // interpolateFillLevels rebuilds it, so it changes only while an amount change is
            // animating.
            if (tileEntityIn.p1 == null || isItem) {
                updateTilePointCache(tileEntityIn, getAABB(tileEntityIn, (float) tileEntityIn.getAmount() / tileEntityIn.getCapacity(), isItem));
            }

            // Frame index 0–31, one step per 2.5 ticks, e.g. time 100 with partialTicks 0.5 gives
            // 40.2, then 40.2 % 32 = 8.2, cast to 8.
            int animTime = (int) (((tileEntityIn.m_58904_().m_46467_() + partialTicks) / 2.5f) % 32);

            renderCube(vertexConsumer, matrix, matrix3f, tileEntityIn, animTime,
                    light1, light2, combinedOverlayIn, clr.getRed(), clr.getGreen(), clr.getBlue(), isDirt);

            matrixStackIn.m_85849_();
        }
    }

    private static VertexConsumer getTexture(MultiBufferSource bufferIn, boolean isDirt) {
        if (!isDirt) {
            return bufferIn.m_6299_(RenderType.m_110473_(fluidTexture));
        } else {
            return bufferIn.m_6299_(RenderType.m_110473_(dirtTexture));
        }
    }

    /**
     * Moves the fill level linearly from lastCapacity to getAmount(), at fillAnimationTime ticks
     * per unit of difference.
     */
    private static void interpolateFillLevels(TileEntityPotionsJar tileEntityIn, float partialTicks) {
        // Elapsed ticks since the recorded start, including the fraction of a tick on both ends.
        float timeSinceStart = (tileEntityIn.m_58904_().m_46467_() - tileEntityIn.lastRenderFinishTime) +
                (partialTicks - tileEntityIn.lastRenderFinishTimeOffset);
        // abs keeps progress positive when draining, where the divisor is negative, e.g. 1 to 3
        // gives a divisor of 8, so after 4 ticks progress is 0.5.
        float progress = Math.min(Math.abs(timeSinceStart /
                ((tileEntityIn.getAmount() - tileEntityIn.lastCapacity) * fillAnimationTime)), 1);
        // Continuing that example, the level is (0.5 * 2 + 1) / capacity = 2 / capacity.
        float partialFluidLevel = (progress * (tileEntityIn.getAmount() - tileEntityIn.lastCapacity) +
                tileEntityIn.lastCapacity) / tileEntityIn.getCapacity();

        updateTilePointCache(tileEntityIn, getAABB(tileEntityIn, partialFluidLevel, false));

        // Commits the new amount and resets the start marker so the next change begins a fresh
        // animation.
        if (progress >= 1) {
            tileEntityIn.lastCapacity = tileEntityIn.getAmount();
            tileEntityIn.lastRenderFinishTime = -1;
        }
    }

    /**
     * Box in block units at 1/16 per pixel, with its bottom at 1 pixel and its top at 1 + 7 *
     * fraction pixels, e.g. half full reaches 4.5 pixels; the 0.0001 insets pull every face just
     * inside these bounds.
     */
    private static AABB getAABB(TileEntityPotionsJar tileEntityIn, float partialFluidLevel, boolean isItem) {
        final float onePixel = 1.0F / 16.0F;

        if (isItem) {
            return new AABB(
                    5.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                    6.0F * onePixel + 0.0001F, 10.0F * onePixel - 0.0001F,
                    ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 11 * onePixel - 0.0001F
            );
        } else {
            // If the block at the tile's position is not the potions jar, the north-shaped box is
            // used.
            final BlockState state = tileEntityIn.m_58904_().m_8055_(tileEntityIn.m_58899_());
            if (state.m_60713_(BlockInit.potions_jar.get())) {
                Direction facing = state.m_61143_(BlockPotionsJar.FACING);
                // The x and z spans move by one pixel per facing: NORTH x 5–10 and z 6–11, EAST x
                // 5–10 and z 5–10, SOUTH x 6–11 and z 5–10, WEST x 6–11 and z 6–11; any other
                // value gets the EAST shape.
                switch (facing) {
                    case NORTH:
                        return new AABB(
                                5.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                                6.0F * onePixel + 0.0001F, 10.0F * onePixel - 0.0001F,
                                ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 11 * onePixel - 0.0001F
                        );
                    case EAST:
                        return new AABB(
                                5.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                                5.0F * onePixel + 0.0001F, 10.0F * onePixel - 0.0001F,
                                ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 10 * onePixel - 0.0001F
                        );
                    case SOUTH:
                        return new AABB(
                                6.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                                5.0F * onePixel + 0.0001F, 11.0F * onePixel - 0.0001F,
                                ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 10 * onePixel - 0.0001F
                        );
                    case WEST:
                        return new AABB(
                                6.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                                6.0F * onePixel + 0.0001F, 11.0F * onePixel - 0.0001F,
                                ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 11 * onePixel - 0.0001F
                        );
                    default:
                        return new AABB(
                                5.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                                5.0F * onePixel + 0.0001F, 10.0F * onePixel - 0.0001F,
                                ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 10 * onePixel - 0.0001F
                        );
                }
            } else {
                return new AABB(
                        5.0F * onePixel + 0.0001F, 1.0F * onePixel + 0.0001F,
                        6.0F * onePixel + 0.0001F, 10.0F * onePixel - 0.0001F,
                        ((partialFluidLevel * 7) + 1) * onePixel - 0.0001F, 11 * onePixel - 0.0001F
                );
            }
        }
    }

    /**
     * p1–p4 share one y value and p5–p8 the other, with p5–p8 placed over p1–p4 in the same x/z
     * order, as in the corner sketch in renderJarFluid.
     */
    private static void updateTilePointCache(TileEntityPotionsJar tileEntity, AABB box) {
        tileEntity.p1 = new Vector3f((float) box.f_82288_, (float) box.f_82289_, (float) box.f_82290_);
        tileEntity.p2 = new Vector3f((float) box.f_82291_, (float) box.f_82289_, (float) box.f_82290_);
        tileEntity.p3 = new Vector3f((float) box.f_82291_, (float) box.f_82289_, (float) box.f_82293_);
        tileEntity.p4 = new Vector3f((float) box.f_82288_, (float) box.f_82289_, (float) box.f_82293_);

        tileEntity.p5 = new Vector3f((float) box.f_82288_, (float) box.f_82292_, (float) box.f_82290_);
        tileEntity.p6 = new Vector3f((float) box.f_82291_, (float) box.f_82292_, (float) box.f_82290_);
        tileEntity.p7 = new Vector3f((float) box.f_82291_, (float) box.f_82292_, (float) box.f_82293_);
        tileEntity.p8 = new Vector3f((float) box.f_82288_, (float) box.f_82292_, (float) box.f_82293_);
    }

    private static void renderCube(VertexConsumer vertexConsumer, Matrix4f matrix, Matrix3f matrix3f,
                                  TileEntityPotionsJar tileEntity, int animTime, int light1, int light2, int combinedOverlayIn,
                                  int r, int g, int b, boolean isDirt) {
        final float onePixel = 1.0F / 16.0F;
        // Side faces sample a share of the 16-unit frame equal to the fill fraction: 7 pixels
        // gives about 16, and 3.5 pixels gives 8; the top and bottom faces always use 16.
        float height = ((tileEntity.p5.m_122260_() - tileEntity.p1.m_122260_()) / onePixel) / 7 * 16;

        // Front
        renderFace(vertexConsumer, matrix, matrix3f, animTime, height, tileEntity.p1, tileEntity.p5, tileEntity.p6, tileEntity.p2, light1, light2, combinedOverlayIn, r, g, b, isDirt);

        // Right
        renderFace(vertexConsumer, matrix, matrix3f, animTime, height, tileEntity.p2, tileEntity.p6, tileEntity.p7, tileEntity.p3, light1, light2, combinedOverlayIn, r, g, b, isDirt);

        // Back
        renderFace(vertexConsumer, matrix, matrix3f, animTime, height, tileEntity.p3, tileEntity.p7, tileEntity.p8, tileEntity.p4, light1, light2, combinedOverlayIn, r, g, b, isDirt);

        // Left
        renderFace(vertexConsumer, matrix, matrix3f, animTime, height, tileEntity.p4, tileEntity.p8, tileEntity.p5, tileEntity.p1, light1, light2, combinedOverlayIn, r, g, b, isDirt);

        // Up
        renderFace(vertexConsumer, matrix, matrix3f, animTime, 16, tileEntity.p5, tileEntity.p8, tileEntity.p7, tileEntity.p6, light1, light2, combinedOverlayIn, r, g, b, isDirt);

        // Down
        renderFace(vertexConsumer, matrix, matrix3f, animTime, 16, tileEntity.p1, tileEntity.p4, tileEntity.p3, tileEntity.p2, light1, light2, combinedOverlayIn, r, g, b, isDirt);
    }

    /**
     * Emits one quad from the four corners in the given order, with U running from 0 to 10/14 and
     * the first and last vertices offset by height in V. In fluid mode V is shifted to the current
     * frame, so frame 8 spans 128/512 to (128 + height)/512. In dirt mode V runs from 0 to
     * height/16 with no scrolling.
     */
    private static void renderFace(VertexConsumer vertexConsumer, Matrix4f matrix, Matrix3f matrix3f, int animTime,
                                  float height, Vector3f p1, Vector3f p2, Vector3f p3, Vector3f p4, int light1, int light2,
                                  int combinedOverlayIn, int r, int g, int b, boolean isDirt) {
        if (!isDirt) {
            vertexConsumer.m_85982_(matrix, p1.m_122239_(), p1.m_122260_(), p1.m_122269_()).m_6122_(r, g, b, 255).m_7421_(0, (16 * animTime + height) / 512).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
            // The 512f keeps this a float division, since 16 * animTime alone is an int and 128 /
            // 512 would truncate to 0.
            vertexConsumer.m_85982_(matrix, p2.m_122239_(), p2.m_122260_(), p2.m_122269_()).m_6122_(r, g, b, 255).m_7421_(0, (16 * animTime) / 512f).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
            vertexConsumer.m_85982_(matrix, p3.m_122239_(), p3.m_122260_(), p3.m_122269_()).m_6122_(r, g, b, 255).m_7421_(10 / 14f, (16 * animTime) / 512f).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
            vertexConsumer.m_85982_(matrix, p4.m_122239_(), p4.m_122260_(), p4.m_122269_()).m_6122_(r, g, b, 255).m_7421_(10 / 14f, (16 * animTime + height) / 512).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
        } else {
            vertexConsumer.m_85982_(matrix, p1.m_122239_(), p1.m_122260_(), p1.m_122269_()).m_6122_(r, g, b, 255).m_7421_(0, height / 16).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 1, 0, 0).m_5752_();
            vertexConsumer.m_85982_(matrix, p2.m_122239_(), p2.m_122260_(), p2.m_122269_()).m_6122_(r, g, b, 255).m_7421_(0, 0).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 1, 0, 0).m_5752_();
            vertexConsumer.m_85982_(matrix, p3.m_122239_(), p3.m_122260_(), p3.m_122269_()).m_6122_(r, g, b, 255).m_7421_(10 / 14f, 0).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 1, 0, 0).m_5752_();
            vertexConsumer.m_85982_(matrix, p4.m_122239_(), p4.m_122260_(), p4.m_122269_()).m_6122_(r, g, b, 255).m_7421_(10 / 14f, height / 16).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 1, 0, 0).m_5752_();
        }
    }
}
