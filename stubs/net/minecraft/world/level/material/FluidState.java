// Stand-in for the host's net.minecraft.world.level.material.FluidState (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Plain fluid state: type, amount (8 = full), source flag. */
public class FluidState {
    private final Fluid type;
    private final int amount;
    private final boolean source;

    public FluidState(Fluid type, int amount, boolean source) { this.type = type; this.amount = amount; this.source = source; }

    public Fluid m_76152_() { return type; }
    public int m_76186_() { return amount; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public boolean m_205070_(TagKey<Fluid> tag) { return tag.contains(type); }
    public boolean m_76153_(TagKey<Fluid> tag) { return tag.contains(type); }
    /** The block this fluid stands for once its container is gone: water block or air. */
    public BlockState m_76188_() { return m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_(); }
    @Override public String toString() { return type + "[" + amount + "]"; }
}
