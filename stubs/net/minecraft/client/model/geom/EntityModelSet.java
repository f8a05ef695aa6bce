// Stand-in for the host's net.minecraft.client.model.geom.EntityModelSet (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Layer definitions by location; EntityRenderersEvent.RegisterLayerDefinitions fills the client's set. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public ModelPart m_171103_(ModelLayerLocation loc) { // bakeLayer
        LayerDefinition def = roots.get(loc);
        if (def == null) throw new IllegalArgumentException("No model for layer " + loc);
        return def.m_171564_();
    }

    /** Stand-in helpers. */
    public void register(ModelLayerLocation loc, LayerDefinition def) { roots.put(loc, def); }
    public Map<ModelLayerLocation, LayerDefinition> roots() { return roots; }
}
