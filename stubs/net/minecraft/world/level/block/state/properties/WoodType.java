// Stand-in for the host's net.minecraft.world.level.block.state.properties.WoodType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    public static final WoodType f_61830_ = new WoodType("oak");
    public static final WoodType f_61831_ = new WoodType("spruce");
    public static final WoodType f_61832_ = new WoodType("birch");
    public static final WoodType f_61833_ = new WoodType("acacia");
    public static final WoodType f_61834_ = new WoodType("jungle");
    public static final WoodType f_61835_ = new WoodType("dark_oak");
    private final String name;

    protected WoodType(String name) { this.name = name; }
    public String m_61846_() { return name; }
    @Override public String toString() { return name; }
}
