// Stand-in for the host's net.minecraft.world.entity.player.Abilities (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;        // instabuild (creative)
    public boolean f_35938_ = true; // mayBuild
}
