// Stand-in for the host's net.minecraft.client.renderer.RenderType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/** A named render type, optionally bound to a texture; equal name and texture give equal types. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }

    private static final RenderType LINES = new RenderType("lines", null);

    public static RenderType m_110504_() { return LINES; } // lines
    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }

    /** Stand-in helpers. */
    public String name() { return name; }
    public ResourceLocation texture() { return texture; }

    @Override public boolean equals(Object o) {
        return o instanceof RenderType r && r.name.equals(name) && Objects.equals(r.texture, texture);
    }
    @Override public int hashCode() { return Objects.hash(name, texture); }
    @Override public String toString() { return "RenderType[" + name + (texture == null ? "" : ":" + texture) + "]"; }
}
