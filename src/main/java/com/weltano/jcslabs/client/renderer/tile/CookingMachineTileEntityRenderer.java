/*
 * Draws a cooking machine's items as a pile and animates items travelling along Bezier paths
 * toward it. renderFoodStack walks the tile's item list from its end, giving each item an offset
 * and rotation from the tile's arrays and raising the next item by that item's height.
 * renderPullingItems moves each pulled item along its path and blends its rotation toward the slot
 * it will take on the pile. Items with an entry in the static customModels map are drawn with
 * their own TexturedModel; the rest are drawn as flat items laid down by a 90 tilt.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.client.model.cooking.BowlModel;
import com.weltano.jcslabs.client.model.cooking.TeigModel;
import com.weltano.jcslabs.client.model.cooking.TexturedModel;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.util.BezierPath;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CookingMachineTileEntityRenderer implements BlockEntityRenderer<TileEntityCookingMachine> {

    /**
     * Static and shared by every instance, subclasses included; each constructor call replaces the
     * three entries with new models, so the most recently built renderer's models are used.
     */
    public static final HashMap<Item, TexturedModel> customModels = new HashMap<>();

    public CookingMachineTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        // The two bowl entries share one model layer and differ only in the boolean flag.
        customModels.put(Items.f_42399_, new BowlModel(rendererDispatcherIn.m_173582_(BowlModel.LAYER_LOCATION), false));
        customModels.put(Items.f_42734_, new BowlModel(rendererDispatcherIn.m_173582_(BowlModel.LAYER_LOCATION), true));
        customModels.put(Items.f_42405_, new TeigModel(rendererDispatcherIn.m_173582_(TeigModel.LAYER_LOCATION)));
    }

    @Override
    public void m_6922_(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        renderFoodStack(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        renderPullingItems(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    protected boolean hasCustomModel(ItemStack stack) {
        return customModels.containsKey(stack.m_41720_());
    }

    /**
     * Flat items add 0.03 to the pile; custom models add their own reported height.
     */
    protected float getItemHeight(ItemStack stack) {
        return hasCustomModel(stack) ? customModels.get(stack.m_41720_()).getHeight() : 0.03f;
    }

    protected void renderFoodStack(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        float height = 0.00f;
        // Walking from the last entry down draws that entry lowest with offsets[0] and
        // rotations[0]; both arrays must be at least as long as the list, or indexing fails. For
        // [A, B], B sits at height 0 and A on top of it.
        for (int i = tileEntityIn.getItems().size() - 1; i >= 0; i--) {
            boolean customModel = hasCustomModel(tileEntityIn.getItems().get(i));

            ItemStack stack = tileEntityIn.getItems().get(i);
            if (customModel) {
                matrixStackIn.m_85836_();
                float[] offset = tileEntityIn.getOffsets()[tileEntityIn.getItems().size() - 1 - i];
                // Custom models stay upright, use half the offset horizontally, and sit on a 0.06
                // base plus the pile height.
                matrixStackIn.m_85837_(0.5 + (offset[0] * 0.5), 0.06f + height, 0.5 + (offset[1] * 0.5));
                renderCustomItem(stack, tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, tileEntityIn.getActionTickTime());
                matrixStackIn.m_85849_();
            } else {
                matrixStackIn.m_85836_();
                // A 90 tilt about x maps (x, y, z) to (x, -z, y), so the translate's z of -0.08 -
                // height becomes an upward 0.08 + height and its y, with the full offset, becomes
                // the horizontal z.
                matrixStackIn.m_85845_(new Quaternion(90, 0, 0, true));
                float[] offset = tileEntityIn.getOffsets()[tileEntityIn.getItems().size() - 1 - i];
                matrixStackIn.m_85837_(0.5f + offset[0], 0.5f + offset[1], -0.08f - height);
                matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);
                // After the tilt local z points up, so the per-slot rotation turns the item in
                // place on the pile.
                matrixStackIn.m_85845_(new Quaternion(0, 0, tileEntityIn.getRotations()[tileEntityIn.getItems().size() - 1 - i], true));
                Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, Minecraft.m_91087_().m_91291_().m_174264_(stack, tileEntityIn.m_58904_(), null, 0));
                matrixStackIn.m_85849_();
            }

            // Height grows only after drawing, so each item rests on the ones drawn before it.
            height += getItemHeight(stack);
        }
    }

    protected void renderPullingItems(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        for (int i = 0; i < tileEntityIn.getPullStates().size(); i++) {
            renderPullingItem(tileEntityIn.getPullStates().get(i), i, tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        }
    }

    protected void renderPullingItem(TileEntityCookingMachine.PullingState pullingState, int index, TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        BezierPath path = pullingState.getPath();
        // Pull progress is blended by the partial tick: last 0.4, current 0.6 and partial 0.5 give
        // 0.5.
        float progress = pullingState.getLastPullProgress() + (pullingState.getPullProgress() - pullingState.getLastPullProgress()) * partialTicks;
        // Only the first two path vertices are used, and the point is in world coordinates, so the
        // block position is subtracted below to make it local.
        double[] position = BezierPath.getPoint(path.vertices.get(0), path.vertices.get(1), progress);
        ItemStack stack = pullingState.getPulledItem();
        boolean customModel = hasCustomModel(stack);
        if (customModel) {
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.5 + position[0] - tileEntityIn.m_58899_().m_123341_(), 0.06f + (position[1] - tileEntityIn.m_58899_().m_123342_()), 0.5 + position[2] - tileEntityIn.m_58899_().m_123343_());

            // Rotation blends from the source slot's angle to the slot at pile size plus index,
            // the one the item will occupy; if that slot lies beyond the rotations array, no
            // rotation is added.
            if (tileEntityIn.getItems().size() + index < tileEntityIn.getRotations().length) {
                matrixStackIn.m_85845_(new Quaternion(0, tileEntityIn.getRotations()[pullingState.getSourceRotation()] + (tileEntityIn.getRotations()[tileEntityIn.getItems().size() + index] - tileEntityIn.getRotations()[pullingState.getSourceRotation()]) * progress, 0, true));
            }

            renderCustomItem(stack, tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, tileEntityIn.getActionTickTime());
            matrixStackIn.m_85849_();
        } else {
            matrixStackIn.m_85836_();
            matrixStackIn.m_85845_(new Quaternion(90, 0, 0, true));
            // Same 90 tilt as flat pile items, so the path's y and z trade places in the
            // translate.
            matrixStackIn.m_85837_(0.5 + position[0] - tileEntityIn.m_58899_().m_123341_(), 0.5 + position[2] - tileEntityIn.m_58899_().m_123343_(), -0.08f - (position[1] - tileEntityIn.m_58899_().m_123342_()));
            matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);

            if (tileEntityIn.getItems().size() + index < tileEntityIn.getRotations().length) {
                matrixStackIn.m_85845_(new Quaternion(0, 0, tileEntityIn.getRotations()[pullingState.getSourceRotation()] + (tileEntityIn.getRotations()[tileEntityIn.getItems().size() + index] - tileEntityIn.getRotations()[pullingState.getSourceRotation()]) * progress, true));
            }

            Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, Minecraft.m_91087_().m_91291_().m_174264_(stack, tileEntityIn.m_58904_(), null, 0));
            matrixStackIn.m_85849_();
        }
    }

    /**
     * Callers check hasCustomModel first, since without a map entry model would be null. The
     * action tick time is set just before each draw because one model instance serves every tile.
     */
    protected void renderCustomItem(ItemStack stack, TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn, int actionTicks) {
        TexturedModel model = customModels.get(stack.m_41720_());
        model.setActionTickTime(actionTicks);
        model.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110473_(model.getTexture())), combinedLightIn, combinedOverlayIn, 1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Piecewise cubic easing from 0 to 1 whose halves meet at 0.5 for p = 0.5; curviness 1 is
     * linear and 0 a pure cubic ease in and out. Curviness 0.5 maps 0.25 to 2 * 0.015625 + 0.125 =
     * 0.15625.
     */
    protected float getInterpolatedValue(float percentage, float curviness) {
        return (float) (percentage < 0.5f ? (4 - 4 * curviness) * Math.pow(percentage, 3) + curviness * percentage : (4 - 4 * curviness) * Math.pow(percentage - 1, 3) + 1 + curviness * (percentage - 1));
    }
}
