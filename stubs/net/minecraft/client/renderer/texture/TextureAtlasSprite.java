// Stand-in for the host's net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** Stand-in: a sprite is only its name. */
public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    @Override public String toString() { return "Sprite[" + name + "]"; }
}
