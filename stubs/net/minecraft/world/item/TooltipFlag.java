// Stand-in for the host's net.minecraft.world.item.TooltipFlag (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** isAdvanced */
    boolean m_7050_();
}
