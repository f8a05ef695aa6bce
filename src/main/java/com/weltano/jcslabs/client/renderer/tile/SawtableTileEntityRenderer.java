package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.tileentity.TileEntitySawtable;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for the sawtable. It keeps nothing from the context it is built with.
 */
@OnlyIn(Dist.CLIENT)
public class SawtableTileEntityRenderer implements BlockEntityRenderer<TileEntitySawtable> {
    public SawtableTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        //empty
    }

    /**
     * Draws no geometry, and the pose stack is left as it was given.
     */
    @Override
    public void m_6922_(TileEntitySawtable tileEntityIn, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        drawLine(matrixStackIn, bufferIn, 0, 1, 0, 0, 2, 0, 1, 1, 1);
    }

    // Draws nothing yet; only pushes and pops the pose.
    private static void drawLine(PoseStack matrixStack, MultiBufferSource renderTypeBuffer, float x0, float y0, float z0, float x1, float y1, float z1, float r, float g, float b) {
        matrixStack.m_85850_().m_85861_();
        matrixStack.m_85836_();
        matrixStack.m_85849_();
    }
}
