// Stand-in for the host's net.minecraft.world.level.pathfinder.PathComputationType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR;
}
