// Stand-in for the host's com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No OpenGL: state calls are accepted and dropped (the last shader and shader texture are remembered). */
public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static final PoseStack modelViewStack = new PoseStack();
    private static ShaderInstance shader;

    public static void m_157427_(Supplier<ShaderInstance> supplier) { shader = supplier.get(); } // setShader
    public static void m_157429_(float r, float g, float b, float a) { } // setShaderColor
    public static void m_157456_(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; } // setShaderTexture
    public static void m_69478_() { } // enableBlend
    public static void m_69482_() { } // enableDepthTest
    public static void m_69465_() { } // disableDepthTest
    public static void m_69832_(float width) { } // lineWidth
    public static PoseStack m_157191_() { return modelViewStack; } // getModelViewStack
    public static void m_157182_() { } // applyModelViewMatrix

    /** Stand-in helper: the shader set last, null before any. */
    public static ShaderInstance shader() { return shader; }
}
