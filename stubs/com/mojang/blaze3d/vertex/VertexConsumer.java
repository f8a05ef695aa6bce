// Stand-in for the host's com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

/** Receives vertices element by element; m_5752_ ends one vertex. */
public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex
    VertexConsumer m_6122_(int r, int g, int b, int a); // color
    VertexConsumer m_7421_(float u, float v); // uv
    VertexConsumer m_7122_(int u, int v); // overlayCoords
    VertexConsumer m_7120_(int u, int v); // uv2 (light)
    VertexConsumer m_5601_(float x, float y, float z); // normal
    void m_5752_(); // endVertex

    default VertexConsumer m_85982_(Matrix4f m, float x, float y, float z) {
        float[] p = m.transform(x, y, z);
        return m_5483_(p[0], p[1], p[2]);
    }
    default VertexConsumer m_85977_(Matrix3f m, float x, float y, float z) {
        float[] n = m.transform(x, y, z);
        return m_5601_(n[0], n[1], n[2]);
    }
    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }
    default VertexConsumer m_86008_(int overlay) { return m_7122_(overlay & 0xFFFF, overlay >> 16 & 0xFFFF); }
    default VertexConsumer m_85969_(int light) { return m_7120_(light & 0xFFFF, light >> 16 & 0xFFFF); }

    /** One whole vertex. */
    default void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v,
                         int overlay, int light, float nx, float ny, float nz) {
        m_5483_(x, y, z);
        m_85950_(r, g, b, a);
        m_7421_(u, v);
        m_86008_(overlay);
        m_85969_(light);
        m_5601_(nx, ny, nz);
        m_5752_();
    }
}
