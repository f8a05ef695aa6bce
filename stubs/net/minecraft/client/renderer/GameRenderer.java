// Stand-in for the host's net.minecraft.client.renderer.GameRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import net.minecraft.client.Camera;

public class GameRenderer {
    private static final ShaderInstance positionColorShader = new ShaderInstance(DefaultVertexFormat.f_85815_);
    private final Camera mainCamera = new Camera();

    public static ShaderInstance m_172811_() { return positionColorShader; } // getPositionColorShader

    public Camera m_109153_() { return mainCamera; } // getMainCamera
}
