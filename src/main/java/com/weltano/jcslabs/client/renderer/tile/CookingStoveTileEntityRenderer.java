/*
 * Draws the cooking stove: the superclass's cooking-machine rendering, then the stove door. It
 * also overrides renderFoodStack to stack the machine's items, either flat or as custom models.
 * The door is drawn only when the block at the tile's position is the registered cooking_stove; it
 * is turned by the block's FACING and opened in proportion to the interpolated animation tick.
 * renderFoodStack walks the items from last to first, takes offsets and rotations from the tile by
 * reversed index, and raises each next item by getItemHeight of the ones before it.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockCookingMachine;
import com.weltano.jcslabs.client.model.cooking.StoveDoorModel;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.util.VoxelHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CookingStoveTileEntityRenderer extends CookingMachineTileEntityRenderer {

    /**
     * Door model, built once from the context's layer for StoveDoorModel.LAYER_LOCATION.
     */
    private final StoveDoorModel doorModel;

    public CookingStoveTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn);
        this.doorModel = new StoveDoorModel(rendererDispatcherIn.m_173582_(StoveDoorModel.LAYER_LOCATION));
    }

    @Override
    public void m_6922_(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn)
    {
        // The superclass draw comes first; the door is added after whatever it draws.
        super.m_6922_(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);

        renderDoor(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    private void renderDoor(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Reads the block state from the level at the tile's own position. The door is skipped
        // when that block is anything other than cooking_stove.
        BlockState state = tileEntityIn.m_58904_().m_8055_(tileEntityIn.m_58899_());
        if(state.m_60734_().equals(BlockInit.cooking_stove.get())) {
            Direction facing = state.m_61143_(BlockCookingMachine.FACING);
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.5D, 0, 0.5D);
            // Turns about the block centre by the facing angle minus 90 degrees, so the door model
            // follows the block's orientation.
            matrixStackIn.m_85845_(new Quaternion(0, VoxelHelper.rotationFromFacing(facing)-90, 0, true));

            // The door angle is the tick interpolated between the last and current animation
            // ticks, scaled so that 30 ticks give 90. Example: last 14, current 15 and
            // partialTicks 0.5 give 14.5/30*90 = 43.5. The value is not clamped, and a tick of 0
            // or less keeps the angle at 0.
            if(tileEntityIn.getAnimationTickTime() > 0) {
                doorModel.setRotationAngles(tileEntityIn, partialTicks, 0, 0, (float)(tileEntityIn.getLastAnimationTickTime() + (tileEntityIn.getAnimationTickTime()-tileEntityIn.getLastAnimationTickTime())*partialTicks)/30f * 90, 0);
            } else {
                doorModel.setRotationAngles(tileEntityIn, partialTicks, 0, 0, 0, 0);
            }
            doorModel.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110446_(doorModel.getTexture())), combinedLightIn, combinedOverlayIn, 1f, 1f, 1f, 1f);
            matrixStackIn.m_85849_();
        }
    }

    @Override
    protected void renderFoodStack(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Base height 0.4375 (0.25 + 0.1875) for the first item drawn; each later item sits on the
        // accumulated heights.
        float height = 0.25F + 0.1875F;
        // Items are drawn from the last index down, and size-1-i maps the last item to offsets[0]
        // and rotations[0]. getOffsets and getRotations must have at least as many entries as
        // there are items.
        for(int i = tileEntityIn.getItems().size() - 1; i >= 0; i--) {
            ItemStack stack = tileEntityIn.getItems().get(i);
            if(hasCustomModel(stack)) {
                matrixStackIn.m_85836_();
                float[] offset = tileEntityIn.getOffsets()[tileEntityIn.getItems().size() - 1 - i];
                // Custom models use half the offset around the block centre and sit 0.06 above the
                // current height.
                matrixStackIn.m_85837_(0.5D + offset[0] * 0.5D, 0.06F+height, 0.5D + offset[1] * 0.5D);
                renderCustomItem(stack, tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, tileEntityIn.getActionTickTime());
                matrixStackIn.m_85849_();
            } else {
                matrixStackIn.m_85836_();
                // Flat items are turned 90 degrees about the first axis. In that frame the third
                // coordinate carries the height, negated, and the offset is applied in full rather
                // than halved.
                matrixStackIn.m_85845_(new Quaternion(90, 0, 0, true));
                float[] offset = tileEntityIn.getOffsets()[tileEntityIn.getItems().size() - 1 - i];
                matrixStackIn.m_85837_(0.5F + offset[0], 0.5F + offset[1], -0.08F - height);
                matrixStackIn.m_85841_(0.6F, 0.6F, 0.6F);
                // Per-item spin from getRotations, about the third axis of the turned frame.
                matrixStackIn.m_85845_(new Quaternion(0, 0, tileEntityIn.getRotations()[tileEntityIn.getItems().size() - 1 - i], true));
                Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemTransforms.TransformType.FIXED, false, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, Minecraft.m_91087_().m_91291_().m_174264_(stack, tileEntityIn.m_58904_(), null, 0));
                matrixStackIn.m_85849_();
            }
            // Height grows after every item, custom or flat, so items stack in draw order.
            height += getItemHeight(stack);
        }
    }
}
