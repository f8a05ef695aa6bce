// Stand-in for the host's com.mojang.blaze3d.vertex.Tesselator (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

/** One shared BufferBuilder; m_85914_ (end) "draws" it: adds its vertices to a running count. */
public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    private int drawnVertices;

    public static Tesselator m_85913_() { return INSTANCE; } // getInstance
    public BufferBuilder m_85915_() { return builder; } // getBuilder
    public void m_85914_() { // end
        drawnVertices += builder.vertexCount();
        builder.vertices().clear();
    }

    /** Stand-in helper: vertices drawn through m_85914_ so far. */
    public int drawnVertices() { return drawnVertices; }
}
