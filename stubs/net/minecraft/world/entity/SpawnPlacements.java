// Stand-in for the host's net.minecraft.world.entity.SpawnPlacements (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

public class SpawnPlacements {
    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }
}
