// Stand-in for the host's net.minecraft.client.renderer.GameRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera m_109153_() { return mainCamera; } // getMainCamera
}
