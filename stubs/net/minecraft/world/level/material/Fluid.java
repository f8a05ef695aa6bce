// Stand-in for the host's net.minecraft.world.level.material.Fluid (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    protected Fluid(String name) { this.name = name; this.defaultState = new FluidState(this, name.isEmpty() ? 0 : 8, !name.isEmpty()); }

    public FluidState m_76145_() { return defaultState; }
    public int m_6718_(LevelReader level) { return 5; }
    @Override public String toString() { return "Fluid{" + name + "}"; }
}
