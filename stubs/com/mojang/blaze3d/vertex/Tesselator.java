// Stand-in for the host's com.mojang.blaze3d.vertex.Tesselator (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

/**
 * One shared BufferBuilder; m_85914_ (end) "draws" it with the shader set on RenderSystem, as the host
 * does: its vertices add to a running count when that shader takes the builder's vertex format, and
 * are lost otherwise; with no shader set it throws.
 */
public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    private int drawnVertices;

    public static Tesselator m_85913_() { return INSTANCE; } // getInstance
    public BufferBuilder m_85915_() { return builder; } // getBuilder
    public void m_85914_() { // end
        if (RenderSystem.shader().vertexFormat() == builder.format()) drawnVertices += builder.vertexCount();
        builder.vertices().clear();
    }

    /** Stand-in helper: vertices drawn through m_85914_ so far. */
    public int drawnVertices() { return drawnVertices; }
}
