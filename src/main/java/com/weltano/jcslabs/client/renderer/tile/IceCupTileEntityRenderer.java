/*
 * Draws the contents of an ice cup block entity: each cup gets small textured cubes for its filled
 * scoop slots and, optionally, the ice_waffle block model. The entry method turns the pose to the
 * block's FACING and hands each IceCupData to renderIceCup. renderIceCup draws the scoops through
 * renderIceScoops, renderCube and renderFace with matrices taken once per cup, then draws the
 * waffle. Positions come from the two protected Vec3 arrays, given in block units and added to the
 * cup's pixel offset, so a subclass can move scoops and waffle just by replacing the arrays.
 * getUvForIce maps a scoop's flavour to a cell of one shared texture sheet.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockAdvancedBookshelf;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.tileentity.TileEntityIceCupBase;
import com.weltano.jcslabs.tileentity.TileEntityIceCupBase.IceCupData;
import com.weltano.jcslabs.util.IceUtil;
import com.weltano.jcslabs.util.VoxelHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCupTileEntityRenderer implements BlockEntityRenderer<TileEntityIceCupBase> {

    /**
     * A sixteenth of a block; pixel offsets and scoop sizes are multiplied by it to get block
     * units, so an offset of 4 becomes 0.25.
     */
    protected static final float onePixel = 0.0625f;// = 1.0f/16.0f
    /**
     * One sheet holds every scoop flavour; getUvForIce picks a cell in it, counted in grid units
     * that renderFace divides by 16.
     */
    private static final ResourceLocation ICE_TEXTURE = new ResourceLocation("jcslabs:textures/blocks/ice_cream_scoops.png");

    /**
     * x -> side to side, y bottom to top, z front to back
     */

    //Values offset from the cup's offset position
    protected Vec3[] scoopPositions = new Vec3[] {
            new Vec3(5/64d, 0, 5/64d),  // x,y,z
            new Vec3(7/64d, 6/64d, 7/64d),
            new Vec3(3/64d, 8/64d, 3/64d)
    };

    /**
     * Waffle placement in block units, picked by how many slots are filled: with two filled slots
     * renderWaffle takes entry 1. The scoop positions above are picked by slot index instead, and
     * both arrays are added to the cup's offset.
     */
    protected Vec3[] wafflePositions = new Vec3[] {
            new Vec3(4.8f/64f, 13.6f/64f, 16.0f/64f), //x, y, z,
            new Vec3(6/64d, 18/64d, 18/64d),
            new Vec3(3.6f/64f, 20/64f, 16/64d)
    };


    public IceCupTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
    }

    @Override
    public void m_6922_(TileEntityIceCupBase tileEntityIn, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {

        // Nothing is drawn, and the pose stack is not touched, when m_7983_ returns true.
        if (!tileEntityIn.m_7983_()) {
            matrixStackIn.m_85836_();

            // The half-block shifts around the quaternion make the facing rotation turn about the
            // block's vertical centre line rather than its corner.
            Direction direction = tileEntityIn.m_58900_().m_61143_(BlockAdvancedBookshelf.FACING);
            matrixStackIn.m_85837_(0.5D, 0.0D, 0.5D);
            matrixStackIn.m_85845_(new Quaternion(0, VoxelHelper.rotationFromFacingNorthed(direction), 0, true));
            matrixStackIn.m_85837_(-0.5D, 0.0D, -0.5D);

            // All cups share the one rotated pose; each cup's own offset places it within the
            // block.
            ArrayList<IceCupData> cups = tileEntityIn.getIceCupData();
            for (int i = 0; i < cups.size(); i++) {
                renderIceCup(cups.get(i), matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
            }

            // Pairs with the call made before the rotation, so the pose stack is balanced on
            // return.
            matrixStackIn.m_85849_();
        }
    }

    /**
     * Renders all Ice for a single cup to world in correct position and rotation already set from caller
     */
    private void renderIceCup(IceCupData cup, PoseStack matrixStackIn,
                              MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {

        // An empty cup draws neither scoops nor waffle.
        if (!cup.isEmpty()) {
            Matrix4f matrix = matrixStackIn.m_85850_().m_85861_(); //getPositionMatrix()
            Matrix3f matrix3f = matrixStackIn.m_85850_().m_85864_(); //getNormalMatrix()

            // Scoops use the matrices captured above. The waffle takes the stack itself because it
            // adds its own nested pose.
            renderIceScoops(cup, getTexture(bufferIn), matrix, matrix3f,
                    combinedLightIn, combinedOverlayIn);
            if (cup.hasWaffle()) renderWaffle(cup, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        }
    }

    private void renderIceScoops(IceCupData cup, VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f,
                                 int combinedLightIn, int combinedOverlayIn) {

        // The cup offset is in pixels and is scaled to block units, so (4, 0, 4) becomes (0.25, 0,
        // 0.25).
        float x = (float) cup.getOffset().m_7096_() * onePixel;
        float y = (float) cup.getOffset().m_7098_() * onePixel;
        float z = (float) cup.getOffset().m_7094_() * onePixel;

        // Every slot up to capacity is visited and empty stacks are skipped, so a gap leaves its
        // position bare instead of shifting later scoops down.
        for (int i = 0; i < cup.getScoopCapacity(); i++) {
            if (cup.getItem(i).m_41619_()) continue;

            // The slot index picks the position; a fourth slot would wrap back to the first entry.
            Vec3 scoopPosition = this.scoopPositions[i % this.scoopPositions.length];
            int[] uv = getUvForIce(cup.getItem(i));

            // Each scoop is an untinted cube 1.5 pixels (0.09375 blocks) on a side. Its texture
            // column sits two grid units right of the flavour cell, so caramel at {4, 0} is
            // sampled from u = 6.
            renderCube(
                    ivertexbuilder,
                    matrix, matrix3f,
                    x + (float) scoopPosition.m_7096_(),
                    y + (float) scoopPosition.m_7098_(),
                    z + (float) scoopPosition.m_7094_(),
                    1.5f * onePixel,
                    1.5f * onePixel,
                    1.5f * onePixel,
                    uv[0] + 2,
                    uv[1],
                    combinedLightIn,
                    combinedOverlayIn,
                    255, 255, 255
            );
        }
    }

    private void renderWaffle(IceCupData cup, PoseStack matrixStackIn, MultiBufferSource bufferIn,
                              int combinedLightIn, int combinedOverlayIn) {

        // Only filled slots are counted; the count, not which slots hold scoops, picks the waffle
        // position.
        int scoopCount = 0;

        for (int i = 0; i < cup.getScoopCapacity(); i++) {
            if (!cup.getItem(i).m_41619_()) scoopCount++;
        }

        float x = (float) cup.getOffset().m_7096_() * onePixel;
        float y = (float) cup.getOffset().m_7098_() * onePixel;
        float z = (float) cup.getOffset().m_7094_() * onePixel;
        // With three filled slots the index is 2; the modulo keeps larger counts inside the array.
        Vec3 wafflePosition = this.wafflePositions[(scoopCount-1) % this.wafflePositions.length];

        // The waffle gets its own nested pose, so its move, tilt and scale are undone before the
        // next cup is drawn.
        matrixStackIn.m_85836_();
        matrixStackIn.m_85837_(x + wafflePosition.m_7096_(), y + wafflePosition.m_7098_(), z + wafflePosition.m_7094_());
        // The waffle is tilted 210 degrees about the x axis after being moved into place, then the
        // three 0.7 factors shrink it.
        matrixStackIn.m_85845_(new Quaternion(210, 0, 0, true));
        matrixStackIn.m_85841_((float) 0.7, (float) 0.7, (float) 0.7);
        // The waffle is the ice_waffle block's model, drawn through the client block renderer with
        // the same light and overlay as the scoops.
        Minecraft.m_91087_().m_91289_().m_110912_(((Block) BlockInit.ice_waffle.get()).m_49966_()
                , matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
        matrixStackIn.m_85849_();
    }

    /**
     * The checks run in order and the first match wins, so isIceCream only applies to stacks that
     * no named flavour matched. Each returned pair is {u, v} in grid units.
     */
    private int[] getUvForIce(ItemStack stack) {
        //texture grid position of each flavor
        if (IceUtil.isChocolate(stack)) return new int[]{0, 0};
        if (IceUtil.isCaramel(stack)) return new int[]{4, 0};
        if (IceUtil.isCherry(stack)) return new int[]{8, 0};
        if (IceUtil.isMintChocolateChip(stack)) return new int[]{12, 0};
        if (IceUtil.isMocha(stack)) return new int[]{0, 2};
        if (IceUtil.isNeopolitan(stack)) return new int[]{4, 2};
        if (IceUtil.isNutTopped(stack)) return new int[]{8, 2};
        if (IceUtil.isVanilla(stack)) return new int[]{12, 2};
        if (IceUtil.isIceCream(stack)) return new int[]{0,4};
        //fallback for unknown flavors
        return new int[]{0, 0};
    }

    /**
     * Gets a vertex consumer for the render type built from ICE_TEXTURE; renderIceCup fetches it
     * once per cup.
     */
    private static VertexConsumer getTexture(MultiBufferSource bufferIn) {
        return bufferIn.m_6299_(RenderType.m_110446_(ICE_TEXTURE));
    }

    //Rendering
    private static void renderCube(VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f, float x, float y, float z,
                                   float width, float height, float depth, float u, float v, int combinedLightIn, int combinedOverlayIn, int r, int g, int b) {

        // These are the eight corners of an axis-aligned box from (x, y, z) to (x + width, y +
        // height, z + depth); v1 to v4 lie at the bottom and v5 to v8 at the top.
        Vector3f v1 = new Vector3f(x, y, z);
        Vector3f v2 = new Vector3f(x + width, y, z);
        Vector3f v3 = new Vector3f(x, y, z + depth);
        Vector3f v4 = new Vector3f(x + width, y, z + depth);
        Vector3f v5 = new Vector3f(x, y + height, z);
        Vector3f v6 = new Vector3f(x + width, y + height, z);
        Vector3f v7 = new Vector3f(x, y + height, z + depth);
        // Each face passes its corners in the order renderFace expects: p1 to p2 spans the texture
        // width and p2 to p3 its height. All six faces sample the same u, v cell.
        Vector3f v8 = new Vector3f(x + width, y + height, z + depth);

        //north
        renderFace(ivertexbuilder, matrix, matrix3f, v6, v5, v1, v2, u, v,
                combinedLightIn, combinedOverlayIn, r, g, b);

        //south
        renderFace(ivertexbuilder, matrix, matrix3f, v7, v8, v4, v3, u, v,
                combinedLightIn, combinedOverlayIn, r, g, b);

        //west
        renderFace(ivertexbuilder, matrix, matrix3f, v5, v7, v3, v1, u, v,
                combinedLightIn, combinedOverlayIn, r, g, b);

        //east
        renderFace(ivertexbuilder, matrix, matrix3f, v8, v6, v2, v4, u, v,
                combinedLightIn, combinedOverlayIn, r, g, b);

        //bottom
        renderFace(ivertexbuilder, matrix, matrix3f, v1, v2, v4, v3, u, v,
                combinedLightIn, combinedOverlayIn, r, g, b);

        //top
        renderFace(ivertexbuilder, matrix, matrix3f, v5, v6, v8, v7, u, v,
                combinedLightIn, combinedOverlayIn, r, g, b);

    }

    private static void renderFace(VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f,
                                   Vector3f p1, Vector3f p2, Vector3f p3, Vector3f p4,
                                   float u, float v, int combinedLightIn, int combinedOverlayIn, int r, int g, int b) {

        float sixteenPixel = 1.0f;// = 16.0f/16.0f
        // Dividing by 16 turns grid units into texture coordinates, so u = 6 becomes 0.375.
        u = u / 16f;
        v = v / 16f; //convert grid units to UV coordinates

        // The texture width is the face's x extent, or its z extent when p1 and p2 share x, scaled
        // by 16/12. A 0.09375-block scoop side gives 0.125, which is two grid units.
        float width = (p2.m_122239_() - p1.m_122239_() != 0) ?
                (Math.abs(p2.m_122239_() - p1.m_122239_()) / sixteenPixel) * (16f/12f) :
                (Math.abs(p2.m_122269_() - p1.m_122269_()) / sixteenPixel) * (16f/12f);


        // The texture height is the y extent from p2 to p3, or the z extent for the flat top and
        // bottom faces, scaled the same way. Every scoop face therefore samples a 0.125 by 0.125
        // square.
        float height = (p2.m_122260_() - p3.m_122260_() != 0) ?
                (Math.abs(p2.m_122260_() - p3.m_122260_()) / sixteenPixel) * (16f/12f) :
                (Math.abs(p3.m_122269_() - p2.m_122269_()) / sixteenPixel) * (16f/12f);

        // Corners are emitted as p4, p3, p2, p1 with texture corners (u, v+h), (u+w, v+h), (u+w,
        // v) and (u, v), so p1 takes the cell's top-left. All four share colour, full alpha,
        // light, overlay and one normal.
        ivertexbuilder.m_85982_(matrix, p4.m_122239_(), p4.m_122260_(), p4.m_122269_())
                .m_6122_(r, g, b, 255)
                .m_7421_(u, v + height)
                .m_86008_(combinedOverlayIn).m_85969_(combinedLightIn)
                .m_85977_(matrix3f, 1.0f, 0.0f, 0.0f).m_5752_();

        ivertexbuilder.m_85982_(matrix, p3.m_122239_(), p3.m_122260_(), p3.m_122269_())
                .m_6122_(r, g, b, 255)
                .m_7421_(u + width, v + height)
                .m_86008_(combinedOverlayIn).m_85969_(combinedLightIn)
                .m_85977_(matrix3f, 1.0f, 0.0f, 0.0f).m_5752_();

        ivertexbuilder.m_85982_(matrix, p2.m_122239_(), p2.m_122260_(), p2.m_122269_())
                .m_6122_(r, g, b, 255)
                .m_7421_(u + width, v)
                .m_86008_(combinedOverlayIn).m_85969_(combinedLightIn)
                .m_85977_(matrix3f, 1.0f, 0.0f, 0.0f).m_5752_();

        ivertexbuilder.m_85982_(matrix, p1.m_122239_(), p1.m_122260_(), p1.m_122269_())
                .m_6122_(r, g, b, 255)
                .m_7421_(u, v)
                .m_86008_(combinedOverlayIn).m_85969_(combinedLightIn)
                .m_85977_(matrix3f, 1.0f, 0.0f, 0.0f).m_5752_();
    }
}
