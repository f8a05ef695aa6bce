// Stand-in for the host's net.minecraft.world.level.material.Fluids (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("");
    public static final FlowingFluid f_76193_ = new FlowingFluid("water");
    public static final FlowingFluid f_76192_ = new FlowingFluid("flowing_water");
    public static final FlowingFluid f_76195_ = new FlowingFluid("lava");

    static {
        FluidTags.f_13131_.members.add(f_76193_);
        FluidTags.f_13131_.members.add(f_76192_);
    }
}
