/*
 * Adds a rolling pin on top of the cooking machine renderer: the inherited food pile and pulled
 * items are drawn first, then the pin slides out and back over a 40-tick action cycle. Its slide
 * and spin come from an eased triangle wave of the tile's action tick time. It is drawn only when
 * the block at the tile's position is the baking board, and that block's facing picks the slide
 * length and spin.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockCookingMachine;
import com.weltano.jcslabs.client.model.cooking.RollingPinModel;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CookingBakingBoardTileEntityRenderer extends CookingMachineTileEntityRenderer {
    private final RollingPinModel rollingPin;

    public CookingBakingBoardTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn);
        rollingPin = new RollingPinModel(rendererDispatcherIn.m_173582_(RollingPinModel.LAYER_LOCATION));
    }

    @Override
    public void m_6922_(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        super.m_6922_(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        renderRollingPin(tileEntityIn, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    private void renderRollingPin(TileEntityCookingMachine tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // (ticks + partial) / 40 maps the action to 0..1, and 1 - |2t - 1| rises to 1 at tick 20
        // and falls back to 0 at 40; easing with curviness 0.5 keeps 0.5 at 0.5, so tick 10 gives
        // 0.5.
        double progress = getInterpolatedValue((float) (1 - Math.abs((tileEntityIn.getActionTickTime() + partialTicks) / 40d * 2 - 1)), 0.5f);
        // Action tick 0 forces the pin to rest, since the partial tick alone would still nudge it.
        if (tileEntityIn.getActionTickTime() == 0) {
            progress = 0;
        }

        BlockState state = tileEntityIn.m_58904_().m_8055_(tileEntityIn.m_58899_());
        // FACING is read only from the baking board's state; for any other block the pin is
        // skipped.
        if (state.m_60734_().equals(BlockInit.cooking_baking_board.get())) {
            Direction facing = state.m_61143_(BlockCookingMachine.FACING);

            matrixStackIn.m_85836_();
            // Both branches slide along x: north and south start at 0.5 and move up to 0.6 with
            // 450 * progress as the last angle argument, the other facings start at 0.4 and move
            // up to 0.4 with 270 * progress.
            if (facing.equals(Direction.NORTH) || facing.equals(Direction.SOUTH)) {
                matrixStackIn.m_85837_(0.5, 0, 0.5);
                matrixStackIn.m_85837_(-0.6f * progress, 0, 0);
                rollingPin.setRotationAngles(tileEntityIn, partialTicks, (float) progress, 0, 0, (float) (450 * progress));
            } else {
                matrixStackIn.m_85837_(0.4f, 0, 0.5);
                matrixStackIn.m_85837_(-0.4f * progress, 0, 0);

                rollingPin.setRotationAngles(tileEntityIn, partialTicks, (float) progress, 0, 0, (float) (270 * progress));
            }

            rollingPin.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110446_(rollingPin.getTexture())), combinedLightIn, combinedOverlayIn, 1.0f, 1.0f, 1.0f, 1.0f);
            matrixStackIn.m_85849_();
        }
    }
}
