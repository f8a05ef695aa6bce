// Stand-in for the host's net.minecraft.client.model.geom.ModelLayerLocation (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) { this.model = model; this.layer = layer; }

    @Override public boolean equals(Object o) {
        return o instanceof ModelLayerLocation l && l.model.equals(model) && l.layer.equals(layer);
    }
    /**
     * Objects.hash gives other values than the host's 31 * model + layer, though equal keys still
     * hash alike.
     */
    @Override public int hashCode() { return Objects.hash(model, layer); }
    @Override public String toString() { return model + "#" + layer; }
}
