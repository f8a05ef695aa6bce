// Stand-in for the host's net.minecraft.world.entity.ai.attributes.Attributes (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D);
    public static final Attribute f_22280_ = new Attribute("attribute.name.generic.flying_speed", 0.4D);
}
