// Stand-in for the host's net.minecraft.client.renderer.ShaderInstance (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

/** A shader program; no OpenGL: it only knows the vertex format it draws. */
public class ShaderInstance {
    private final VertexFormat vertexFormat;

    ShaderInstance(VertexFormat vertexFormat) { this.vertexFormat = vertexFormat; }

    /** Stand-in helper: the vertex format this shader draws. */
    public VertexFormat vertexFormat() { return vertexFormat; }
}
