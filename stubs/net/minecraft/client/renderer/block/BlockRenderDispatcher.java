// Stand-in for the host's net.minecraft.client.renderer.block.BlockRenderDispatcher (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

/** Draws a block as a unit cube (24 vertices) into the block atlas buffer and records the state. */
public class BlockRenderDispatcher {
    private final List<BlockState> rendered = new ArrayList<>();

    public BakedModel m_110910_(BlockState state) { return BakedModel.of(state); } // getBlockModel

    public void m_110912_(BlockState state, PoseStack ps, MultiBufferSource buffers, int light, int overlay) { // renderSingleBlock
        rendered.add(state);
        emitBox(ps, buffers.m_6299_(RenderType.m_110446_(TextureAtlas.f_118259_)), light, overlay, 0, 0, 0, 1, 1, 1);
    }

    /** Stand-in helpers. */
    public List<BlockState> rendered() { return rendered; }

    /** 6 faces x 4 vertices of the box, transformed by the current pose. */
    public static void emitBox(PoseStack ps, VertexConsumer vc, int light, int overlay,
                               float x0, float y0, float z0, float x1, float y1, float z1) {
        Matrix4f m = ps.m_85850_().m_85861_();
        float[][] faces = {
            {x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1, 0, -1, 0}, {x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0, 0, 1, 0},
            {x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0, 0, 0, -1}, {x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1, 0, 0, 1},
            {x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0, -1, 0, 0}, {x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1, 1, 0, 0}};
        float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (float[] f : faces)
            for (int i = 0; i < 4; i++) {
                float[] p = m.transform(f[i * 3], f[i * 3 + 1], f[i * 3 + 2]);
                vc.m_5954_(p[0], p[1], p[2], 1, 1, 1, 1, uv[i][0], uv[i][1], overlay, light, f[12], f[13], f[14]);
            }
    }
}
