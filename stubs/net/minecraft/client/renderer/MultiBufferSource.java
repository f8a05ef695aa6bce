// Stand-in for the host's net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
