/*
 * Draws the ice cream held in the block's two containers as textured quads, written straight into
 * a vertex consumer for ICE_TEXTURE. m_6922_ turns the pose about the block centre by the FACING
 * value and passes the resulting matrices to renderContainer for slots 0 and 1. Each non-empty
 * slot supplies a 3 by 4 grid of scoop levels and a flavour texel offset. renderScoop turns each
 * cell into a top face, plus side walls wherever a neighbour is lower, and renderFace writes the
 * four vertices with UVs scaled from the face size.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockAdvancedBookshelf;
import com.weltano.jcslabs.tileentity.TileEntityIceContainer;
import com.weltano.jcslabs.util.IceUtil;
import com.weltano.jcslabs.util.VoxelHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceContainerTileEntityRenderer implements BlockEntityRenderer<TileEntityIceContainer>
{

    /**
     * One texture serves every flavour; getUvForIce picks the region within it.
     */
    private static final ResourceLocation ICE_TEXTURE = new ResourceLocation("jcslabs:textures/blocks/ice_cream.png");

    public IceContainerTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) { }

    @Override
    public void m_6922_(TileEntityIceContainer tileEntityIn, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn)
    {
        float onePixel = 1F/16F;

        VertexConsumer ivertexbuilder = getTexture(bufferIn);
        matrixStackIn.m_85836_();
        Direction direction = tileEntityIn.m_58900_().m_61143_(BlockAdvancedBookshelf.FACING);
        matrixStackIn.m_85837_(0.5f, 0, 0.5f);
        // Translating to the centre, rotating about the vertical axis and translating back turns
        // the block in place. rotationFromFacingNorthed supplies the angle for the FACING read
        // from the block state.
        matrixStackIn.m_85845_(new Quaternion(0, VoxelHelper.rotationFromFacingNorthed(direction), 0, true));
        matrixStackIn.m_85837_(-0.5f, 0, -0.5f);
        // The matrices are read once, after the rotation, and shared by both containers, so every
        // face uses the same transform.
        Matrix4f matrix = matrixStackIn.m_85850_().m_85861_();
        Matrix3f matrix3f = matrixStackIn.m_85850_().m_85864_();

        // Slots 0 and 1 are the two containers; a 255 tint on each channel leaves the texture
        // colours unchanged.
        renderContainer(0, tileEntityIn, ivertexbuilder, matrix, matrix3f, combinedLightIn, combinedOverlayIn, 255, 255, 255);
        renderContainer(1, tileEntityIn, ivertexbuilder, matrix, matrix3f, combinedLightIn, combinedOverlayIn, 255, 255, 255);
        matrixStackIn.m_85849_();
    }

    private void renderContainer(int index, TileEntityIceContainer tileEntityIn, VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f, int combinedLightIn, int combinedOverlayIn, int r, int g, int b) {
        if(!tileEntityIn.m_8020_(index).m_41619_()) {
            // scoops must be at least 3 by 4, as indexed by the loops below and by the neighbour
            // checks in renderScoop.
            int[][] scoops = tileEntityIn.getScoopsVisually(index);
            int[] uv = getUvForIce(tileEntityIn.m_8020_(index));
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    renderScoop(index, scoops, i, j, ivertexbuilder, matrix, matrix3f, uv[0], uv[1], combinedLightIn, combinedOverlayIn, r, g, b);
                }
            }
        }
    }

    /**
     * Returns the texel corner (u, v) of the flavour's region in ICE_TEXTURE; renderFace later
     * divides by 16. Checks run in order and the first match wins, so isIceCream, checked last,
     * applies only when no named flavour matched. Anything else falls back to the chocolate offset
     * {0, 3}.
     */
    private int[] getUvForIce(ItemStack stack) {
        if(IceUtil.isChocolate(stack))
            return new int[]{0, 3};
        if(IceUtil.isCaramel(stack))
            return new int[]{3, 3};
        if(IceUtil.isCherry(stack))
            return new int[]{6, 3};
        if(IceUtil.isMintChocolateChip(stack))
            return new int[]{9, 3};
        if(IceUtil.isMocha(stack))
            return new int[]{12, 3};
        if(IceUtil.isNeopolitan(stack))
            return new int[]{0, 9};
        if(IceUtil.isNutTopped(stack))
            return new int[]{3, 9};
        if(IceUtil.isVanilla(stack))
            return new int[]{6, 9};
        if(IceUtil.isIceCream(stack))
            return new int[]{9, 9};
        return new int[]{0, 3};
    }

    private static VertexConsumer getTexture(MultiBufferSource bufferIn) {
        return bufferIn.m_6299_(RenderType.m_110446_(ICE_TEXTURE));
    }

    private static void renderScoop(int index, int[][] scoops, int i, int j, VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f, float u, float v, int combinedLightIn, int combinedOverlayIn, int r, int g, int b) {
        float onePixel = 1F/16F;
        // A level of 0 or less draws nothing for this cell. Its neighbours still compare against
        // it when sizing their walls.
        int level = scoops[i][j];
        if(level > 0) {
            // Cells are 2 px wide along x and 3 px deep along z, with container 1 shifted 8 px,
            // and the top sits at 10 + level pixels. Example: index 1, i 2, j 3, level 2 gives x =
            // 1+8+4 = 13 px (0.8125), y = 12 px (0.75) and z = 2+9 = 11 px, so the top spans z 11
            // to 14 px.
            float x = onePixel + (index * 8 * onePixel)+i*2*onePixel;
            float y = (onePixel * (10 + level));
            float z = 2F*onePixel+j*3*onePixel;
            float width = 2F*onePixel;
            float height = 3F*onePixel;

            // The top face samples the texture at u+i and v+1.5j. This matches the 1 by 1.5 texel
            // step that renderFace derives from a 2 by 3 px face.
            renderFace(ivertexbuilder, matrix, matrix3f, u + i, v + (j * 1.5F), new Vector3f(x, y, z), new Vector3f(x + width, y, z), new Vector3f(x + width, y, z + height), new Vector3f(x, y, z + height), combinedLightIn, combinedOverlayIn, r, g, b);

            // A wall is added only toward a lower neighbour, and its height equals the level
            // difference in pixels. Cells on the outer edge of the grid get no wall on that side
            // from this method.
            if (i > 0 && scoops[i - 1][j] < level) {
                float lowerY = y - ((level - scoops[i - 1][j]) * onePixel);
                renderFace(ivertexbuilder, matrix, matrix3f, u + 0.5F, v + 0.5F, new Vector3f(x, y, z), new Vector3f(x, y, z + height), new Vector3f(x, lowerY, z + height), new Vector3f(x, lowerY, z), combinedLightIn, combinedOverlayIn, r, g, b);
            }
            if (i < 2 && scoops[i + 1][j] < level) {
                float lowerY = y - ((level - scoops[i + 1][j]) * onePixel);
                renderFace(ivertexbuilder, matrix, matrix3f, u + 0.5F, v + 0.5F, new Vector3f(x + width, y, z + height), new Vector3f(x + width, y, z), new Vector3f(x + width, lowerY, z), new Vector3f(x + width, lowerY, z + height), combinedLightIn, combinedOverlayIn, r, g, b);
            }
            // The z-facing walls sample column u+i, while the x-facing walls above use u+0.5; both
            // use v+0.5.
            if (j > 0 && scoops[i][j - 1] < level) {
                float lowerY = y - ((level - scoops[i][j - 1]) * onePixel);
                renderFace(ivertexbuilder, matrix, matrix3f, u + i, v + 0.5F, new Vector3f(x + width, y, z), new Vector3f(x, y, z), new Vector3f(x, lowerY, z), new Vector3f(x + width, lowerY, z), combinedLightIn, combinedOverlayIn, r, g, b);
            }
            if (j < 3 && scoops[i][j + 1] < level) {
                float lowerY = y - ((level - scoops[i][j + 1]) * onePixel);
                renderFace(ivertexbuilder, matrix, matrix3f, u + i, v + 0.5F, new Vector3f(x, y, z + height), new Vector3f(x + width, y, z + height), new Vector3f(x + width, lowerY, z + height), new Vector3f(x, lowerY, z + height), combinedLightIn, combinedOverlayIn, r, g, b);
            }
        }
    }

    private static void renderFace(VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f, float u, float v, Vector3f vertex1, Vector3f vertex2, Vector3f vertex3, Vector3f vertex4, int combinedLightIn, int combinedOverlayIn, int r, int g, int b) {
        float sixteenPixel = 1F;
        // u and v arrive in texels and become fractions of the texture here.
        u = u / 16F;
        v = v / 16F;
        // UV width comes from the x span between vertex1 and vertex2, or from their z span when x
        // is equal. Height comes from the y span between vertex2 and vertex3, or from their z
        // span. Each is halved, since sixteenPixel is 1: a 0.125 block span becomes 0.0625, one
        // texel out of 16.
        float width = (vertex2.m_122239_()-vertex1.m_122239_() != 0.0F) ? Math.abs(vertex2.m_122239_()-vertex1.m_122239_())/sixteenPixel/2F : Math.abs(vertex2.m_122269_()-vertex1.m_122269_())/sixteenPixel/2F;
        float height = (vertex2.m_122260_()-vertex3.m_122260_() != 0.0F) ? Math.abs(vertex2.m_122260_()- vertex3.m_122260_())/sixteenPixel/2F : Math.abs(vertex3.m_122269_() - vertex2.m_122269_())/sixteenPixel/2F;
        // Vertices are emitted from vertex4 back to vertex1, with vertex1 at (u, v) and vertex3 at
        // (u+width, v+height). Every vertex carries the r, g, b tint with 255, the overlay and
        // light values, and the same (1, 0, 0) vector with matrix3f, whichever way the face
        // points.
        ivertexbuilder.m_85982_(matrix, vertex4.m_122239_(), vertex4.m_122260_(), vertex4.m_122269_()).m_6122_(r, g, b, 255).m_7421_(u, v + height).m_86008_(combinedOverlayIn).m_85969_(combinedLightIn).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        ivertexbuilder.m_85982_(matrix, vertex3.m_122239_(), vertex3.m_122260_(), vertex3.m_122269_()).m_6122_(r, g, b, 255).m_7421_(u + width, v + height).m_86008_(combinedOverlayIn).m_85969_(combinedLightIn).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        ivertexbuilder.m_85982_(matrix, vertex2.m_122239_(), vertex2.m_122260_(), vertex2.m_122269_()).m_6122_(r, g, b, 255).m_7421_(u + width, v).m_86008_(combinedOverlayIn).m_85969_(combinedLightIn).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        ivertexbuilder.m_85982_(matrix, vertex1.m_122239_(), vertex1.m_122260_(), vertex1.m_122269_()).m_6122_(r, g, b, 255).m_7421_(u, v).m_86008_(combinedOverlayIn).m_85969_(combinedLightIn).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
    }
}
