// Stand-in for the host's net.minecraft.world.level.material.PushReaction (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
