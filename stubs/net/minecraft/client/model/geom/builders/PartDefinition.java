// Stand-in for the host's net.minecraft.client.model.geom.builders.PartDefinition (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    /** Adds a child, replacing one of the same name. */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { // addOrReplaceChild
        PartDefinition child = new PartDefinition(cubes.m_171557_(), pose);
        // A replaced child loses its own children here. The host copies the old child's children
        // into the new one.
        children.put(name, child);
        return child;
    }


    public ModelPart m_171583_(int texW, int texH) { // bake
        List<ModelPart.Cube> baked = new ArrayList<>();
        for (CubeDefinition c : cubes) baked.add(c.m_171455_(texW, texH));
        Map<String, ModelPart> kids = new LinkedHashMap<>();
        children.forEach((n, c) -> kids.put(n, c.m_171583_(texW, texH)));
        ModelPart part = new ModelPart(baked, kids);
        part.m_171322_(pose);
        return part;
    }
}
