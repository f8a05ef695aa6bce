// Stand-in for the host's net.minecraft.client.renderer.texture.TextureAtlas (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png"); // LOCATION_BLOCKS
}
