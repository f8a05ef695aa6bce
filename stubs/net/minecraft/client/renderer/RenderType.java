// Stand-in for the host's net.minecraft.client.renderer.RenderType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

public class RenderType {
}
