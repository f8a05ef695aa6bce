/*
 * Draws the cooking pan block: first the pulled items, then the pan model tilted through a timed
 * animation, then the food on top. renderPan turns the tile's animation tick into a tilt offset
 * (y, z) and a food angle. It draws the model with those values, adds a hop to y during the toss
 * window, and hands the values to renderPanFood. renderPanFood either draws a custom model for
 * slot 0 or flips a flat item through 180 degrees over 20 ticks. Every m_85836_ call is matched by
 * an m_85849_ call, so each method leaves matrixStackIn as it found it.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.client.model.cooking.PanModel;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CookingPanTileEntityRenderer extends CookingMachineTileEntityRenderer {

    /**
     * Built once in the constructor from the context's layer for PanModel.LAYER_LOCATION and
     * reused every frame; setRotationAngles resets its angles before each draw.
     */
    private final PanModel model;

    public CookingPanTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn);
        this.model = new PanModel(rendererDispatcherIn.m_173582_(PanModel.LAYER_LOCATION));
    }

    @Override
    public void m_6922_(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        renderPullingItems(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        renderPan(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    private void renderPan(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        matrixStackIn.m_85836_();
        matrixStackIn.m_85837_(0.5d, 0, 0.5d);

        // Phase lengths in ticks, laid end to end: lift 0–20, food swing up 20–23, swing back
        // 23–26, hold 26–46, lower 46–66. The branch tests below add these lengths together, so
        // changing one shifts every later phase.
        double hebeTime = 20;
        double flitchUpTime = 3;
        double flitchDownTime = 3;
        double waitingTime = 20;
        double sinkTime = 20;

        // The phase is chosen from the whole tick count, while this interpolated time (tick plus
        // partialTicks) drives the motion inside a phase.
        float time = (float)(tileEntityIn.getAnimationTickTime() + partialTicks);

        float foodRot = 0f;
        double y = 0d;
        double z = 0d;
        // Lift: the pan tilts from 0 to -15 degrees on a radius of 0.75 while the food angle rises
        // to 15. At time 10, rot is -7.5 degrees, y ≈ -0.098, z ≈ 0.0064 and foodRot is 7.5. Tick
        // 0 fails this test and falls to the final else.
        if(tileEntityIn.getAnimationTickTime() < hebeTime && tileEntityIn.getAnimationTickTime() > 0) {
            double rot = Math.toRadians((time / hebeTime) * -15);
            y = Math.sin(rot) * .75;
            z = (1 - Math.cos(rot)) * .75;
            foodRot = (float) ((time / hebeTime) * 15);
        } else if(tileEntityIn.getAnimationTickTime() >= hebeTime &&tileEntityIn.getAnimationTickTime()-hebeTime < flitchUpTime) {
            double rot = Math.toRadians(-15);
            y = Math.sin(rot) * .75;
            z = (1 - Math.cos(rot)) * .75;
            foodRot = (float) (((time - hebeTime)/flitchUpTime) * -24 + 15);
        } else if(tileEntityIn.getAnimationTickTime() >= hebeTime+flitchUpTime && tileEntityIn.getAnimationTickTime()- hebeTime -flitchUpTime < flitchDownTime) {
            double rot = Math.toRadians(-15);
            y = Math.sin(rot) * .75;
            z = (1-Math.cos(rot)) * .75;
            foodRot = (float) (((time - hebeTime - flitchUpTime)/flitchDownTime) * 9 - 9);
        } else if(tileEntityIn.getAnimationTickTime() >= hebeTime+flitchUpTime+flitchDownTime && tileEntityIn.getAnimationTickTime()-hebeTime-flitchUpTime-flitchDownTime < waitingTime)  {
            double rot = Math.toRadians(-15);
            y = Math.sin(rot) * .75;
            z = (1-Math.cos(rot)) * .75;
            foodRot = 0F;
        } else if(tileEntityIn.getAnimationTickTime() >= hebeTime+flitchUpTime+flitchDownTime+waitingTime && tileEntityIn.getAnimationTickTime()-hebeTime-flitchUpTime-flitchDownTime-waitingTime < sinkTime) {
            double rot = Math.toRadians(((time - hebeTime - flitchUpTime - flitchDownTime - waitingTime)/sinkTime) * 15 - 15);
            y = Math.sin(rot) * .75;
            z = (1-Math.cos(rot)) * .75;
        } else {
            foodRot = 0F;
        }

        matrixStackIn.m_85836_();
        // y is zero or negative in every phase, so -y is zero or positive.
        matrixStackIn.m_85837_(0, -y, z);
        // foodRot goes in the fourth argument; the other angle slots are zero.
        model.setRotationAngles(tileEntityIn, partialTicks, 0, foodRot, 0, 0);
        model.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110446_(model.getTexture())), combinedLightIn, combinedOverlayIn, 1f, 1f, 1f, 1f);
        matrixStackIn.m_85849_();

        // Toss window, ticks 23 to 43. Here x runs from 0 to 1, and (2x-1)^2-1 is 0 at both ends
        // and -1 in the middle. At x = 0.5, y therefore drops by 0.6, and it is back at the pan
        // offset when the window closes.
        if(tileEntityIn.getAnimationTickTime() >= hebeTime+flitchUpTime && tileEntityIn.getAnimationTickTime()-hebeTime-flitchUpTime < waitingTime) {
            double x = ((time - hebeTime - flitchUpTime))/waitingTime;
            y = y + (Math.pow((2 * x) - 1, 2) - 1) * 0.6;
        }

        // The last argument is the time since the toss window opened; it is negative before tick
        // 23.
        renderPanFood(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, foodRot, y, z, (float)(time - hebeTime - flitchUpTime));
        matrixStackIn.m_85849_();
    }

    private void renderPanFood(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn, float rot, double y, double z, float time) {
        // Nothing is drawn when m_7983_ returns true; otherwise only slot 0 is shown.
        if(!tileEntityIn.m_7983_()) {
            ItemStack stack = tileEntityIn.getItems().get(0);
            // Custom models ignore the tilt, food angle and flip values. They are only raised by
            // 0.06 and are animated by the tile's animation tick.
            if(hasCustomModel(stack)) {
                matrixStackIn.m_85836_();
                matrixStackIn.m_85837_(0, 0.06, 0);
                renderCustomItem(stack, tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, tileEntityIn.getAnimationTickTime());
                matrixStackIn.m_85849_();
            } else {
                matrixStackIn.m_85836_();
                // After this 90-degree turn about the first axis, the (0, z, y) offset below
                // places the flat item in the turned frame. This is why y and z swap places
                // compared with the model offset.
                matrixStackIn.m_85845_(new Quaternion(90, 0, 0,  true));

                matrixStackIn.m_85837_(0, z, y);
                // The -0.375 shift, the rotation by rot and the +0.375 shift back make the food
                // angle pivot about a point 0.375 away along the second axis rather than about the
                // item's own origin. The net leftover is the -0.08 shift.
                matrixStackIn.m_85837_(0, -0.375D, -0.08D);
                matrixStackIn.m_85845_(new Quaternion(rot, 0, 0, true));
                matrixStackIn.m_85837_(0, 0.375D, 0);

                matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);
                matrixStackIn.m_85836_();
                // The flip is (time/20)*180 degrees: time 10 gives 90, and from time 20 on the
                // item stays at 180. Negative time, before the toss, adds no flip.
                if(time >= 0 && time < 20) {
                    matrixStackIn.m_85845_(new Quaternion((float) (time/20)*180, 0, 0, true));
                } else if(time >= 20) {
                    matrixStackIn.m_85845_(new Quaternion(180, 0, 0, true));
                }
                Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, Minecraft.m_91087_().m_91291_().m_174264_(stack, tileEntityIn.m_58904_(), null, 0));
                matrixStackIn.m_85849_();
                // Closes the entry opened before the 90-degree turn; the inner entry closed just
                // above held the flip.
                matrixStackIn.m_85849_();
            }
        }
    }
}
