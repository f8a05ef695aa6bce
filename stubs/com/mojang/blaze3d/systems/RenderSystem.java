// Stand-in for the host's com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

/** No OpenGL: state calls are accepted and dropped (the last shader texture is remembered). */
public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static final PoseStack modelViewStack = new PoseStack();

    public static void m_157429_(float r, float g, float b, float a) { } // setShaderColor
    public static void m_157456_(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; } // setShaderTexture
    public static void m_69478_() { } // enableBlend
    public static void m_69482_() { } // enableDepthTest
    public static void m_69465_() { } // disableDepthTest
    public static void m_69832_(float width) { } // lineWidth
    public static PoseStack m_157191_() { return modelViewStack; } // getModelViewStack
    public static void m_157182_() { } // applyModelViewMatrix

    /** Stand-in helper. */
    public static ResourceLocation getShaderTexture(int unit) { return shaderTextures[unit]; }
}
