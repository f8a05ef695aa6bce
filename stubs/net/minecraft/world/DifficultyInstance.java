// Stand-in for the host's net.minecraft.world.DifficultyInstance (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effective;

    public DifficultyInstance(float effective) { this.effective = effective; }
}
