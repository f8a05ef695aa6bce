// Stand-in for the host's net.minecraft.client.resources.model.Material (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.resources.model;

import java.util.Objects;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** A texture inside an atlas. */
public class Material {
    private final ResourceLocation atlas;
    private final ResourceLocation texture;

    public Material(ResourceLocation atlas, ResourceLocation texture) { this.atlas = atlas; this.texture = texture; }

    public RenderType m_119201_(Function<ResourceLocation, RenderType> f) { return f.apply(atlas); } // renderType
    /**
     * Returns the bare buffer; Minecraft's Material wraps it in the sprite so texture coordinates
     * map into the atlas.
     */
    public VertexConsumer m_119194_(MultiBufferSource buffers, Function<ResourceLocation, RenderType> f) { // buffer
        return buffers.m_6299_(m_119201_(f));
    }

    @Override public boolean equals(Object o) {
        return o instanceof Material m && m.atlas.equals(atlas) && m.texture.equals(texture);
    }
    @Override public int hashCode() { return Objects.hash(atlas, texture); }
    @Override public String toString() { return "Material[" + atlas + ", " + texture + "]"; }
}
