// Stand-in for the host's net.minecraft.world.level.material.FlowingFluid (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    private final FluidState source = new FluidState(this, 8, true);

    protected FlowingFluid(String name) { super(name); }

    public FluidState m_76068_(boolean falling) { return source; }
}
