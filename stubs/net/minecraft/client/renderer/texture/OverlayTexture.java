// Stand-in for the host's net.minecraft.client.renderer.texture.OverlayTexture (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16; // NO_OVERLAY: packed u 0, v 10
}
