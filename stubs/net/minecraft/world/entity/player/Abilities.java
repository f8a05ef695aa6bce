// Stand-in for the host's net.minecraft.world.entity.player.Abilities (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;        // invulnerable
    public boolean f_35935_;        // flying
    public boolean f_35936_;        // mayfly
    public boolean f_35937_;        // instabuild (creative)
    public boolean f_35938_ = true; // mayBuild
}
