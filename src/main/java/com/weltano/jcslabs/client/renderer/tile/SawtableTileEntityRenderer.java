/*
 * Renders each saw table as one vertical white line segment through the lines render type; m_6922_
 * passes fixed coordinates to drawLine and ignores the tile, partial ticks, light and overlay.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.tileentity.TileEntitySawtable;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SawtableTileEntityRenderer implements BlockEntityRenderer<TileEntitySawtable> {
    public SawtableTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        //empty
    }

    /**
     * Draws a white line from one to two blocks above the table's corner.
     */
    @Override
    public void m_6922_(TileEntitySawtable tileEntityIn, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // The line runs from (0,1,0) to (0,2,0) in RGB 1,1,1, relative to whatever pose the stack
        // currently holds.
        drawLine(matrixStackIn, bufferIn, 0, 1, 0, 0, 2, 0, 1, 1, 1);
    }

    // One line from (x0, y0, z0) to (x1, y1, z1) in block units, in the lines render type.
    private static void drawLine(PoseStack matrixStack, MultiBufferSource renderTypeBuffer, float x0, float y0, float z0, float x1, float y1, float z1, float r, float g, float b) {
        Matrix4f matrix = matrixStack.m_85850_().m_85861_();
        Matrix3f normal = matrixStack.m_85850_().m_85864_();
        VertexConsumer lines = renderTypeBuffer.m_6299_(RenderType.m_110504_());
        // Both vertices carry the segment direction, (0,1,0) here, as their normal, and alpha is
        // always 1.
        lines.m_85982_(matrix, x0, y0, z0).m_85950_(r, g, b, 1.0F).m_85977_(normal, x1 - x0, y1 - y0, z1 - z0).m_5752_();
        lines.m_85982_(matrix, x1, y1, z1).m_85950_(r, g, b, 1.0F).m_85977_(normal, x1 - x0, y1 - y0, z1 - z0).m_5752_();
    }
}
