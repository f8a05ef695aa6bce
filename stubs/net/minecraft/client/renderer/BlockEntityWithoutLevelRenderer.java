// Stand-in for the host's net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
