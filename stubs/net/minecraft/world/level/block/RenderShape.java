// Stand-in for the host's net.minecraft.world.level.block.RenderShape (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL;
}
