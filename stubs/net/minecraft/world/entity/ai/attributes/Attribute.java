// Stand-in for the host's net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public double m_22082_() { return defaultValue; }
    @Override public String toString() { return descriptionId; }
}
