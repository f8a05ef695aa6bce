// Stand-in for the host's net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base attribute values of an entity type. */
public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }

    public double m_22245_(Attribute a) {
        Double v = values.get(a);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return v;
    }
    public boolean m_22258_(Attribute a) { return values.containsKey(a); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); }
        public Builder m_22268_(Attribute a, double value) { values.put(a, value); return this; }
        /**
         * Leaves the builder open to later changes. Minecraft freezes it on build and throws if it
         * is changed afterwards.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
