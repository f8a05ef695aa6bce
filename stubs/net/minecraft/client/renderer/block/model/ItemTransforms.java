// Stand-in for the host's net.minecraft.client.renderer.block.model.ItemTransforms (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
}
