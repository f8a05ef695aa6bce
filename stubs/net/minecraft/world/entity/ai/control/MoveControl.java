// Stand-in for the host's net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Holds the mob; movement itself is done by the straight-line PathNavigation. */
public class MoveControl {
    protected final Mob f_24974_;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_8126_() { }
}
