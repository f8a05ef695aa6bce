// Stand-in for the host's net.minecraft.world.level.block.state.properties.WoodType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    public static final WoodType f_61830_ = new WoodType("oak");
    private final String name;

    protected WoodType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
