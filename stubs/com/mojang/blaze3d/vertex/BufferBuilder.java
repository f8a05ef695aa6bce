// Stand-in for the host's com.mojang.blaze3d.vertex.BufferBuilder (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: no GPU buffer; keeps the position of every finished vertex and counts them. */
public class BufferBuilder implements VertexConsumer {
    private final List<float[]> vertices = new ArrayList<>();
    private double x, y, z;
    private VertexFormat format;

    public BufferBuilder() { }
    public BufferBuilder(int capacity) { }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); this.format = format; } // begin

    public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    public VertexConsumer m_7421_(float u, float v) { return this; }
    public VertexConsumer m_7122_(int u, int v) { return this; }
    public VertexConsumer m_7120_(int u, int v) { return this; }
    public VertexConsumer m_5601_(float x, float y, float z) { return this; }
    public void m_5752_() { vertices.add(new float[] {(float) x, (float) y, (float) z}); }

    /** Stand-in helpers (for the tests and the Tesselator). */
    public int vertexCount() { return vertices.size(); }
    public List<float[]> vertices() { return vertices; }
    public VertexFormat format() { return format; }
}
