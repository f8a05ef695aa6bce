// Stand-in for the host's net.minecraft.world.level.pathfinder.BlockPathTypes (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED, OPEN, WALKABLE, WATER, LAVA, FENCE, DANGER_FIRE, DAMAGE_FIRE, DANGER_OTHER, DAMAGE_OTHER, DOOR_OPEN, DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED, LEAVES, COCOA;
}
