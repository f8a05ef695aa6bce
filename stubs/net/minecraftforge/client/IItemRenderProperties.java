// Stand-in for the host's net.minecraftforge.client.IItemRenderProperties (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/** What Item.initializeClient hands out; null renderer means the default one. */
public interface IItemRenderProperties {
    default BlockEntityWithoutLevelRenderer getItemStackRenderer() { return null; }
}
