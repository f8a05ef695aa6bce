// Stand-in for the host's net.minecraft.client.particle.SpriteSet (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    TextureAtlasSprite m_5819_(int age, int lifetime); // get
    TextureAtlasSprite m_7102_(Random random); // get
}
