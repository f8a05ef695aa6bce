// Stand-in for the host's net.minecraft.world.InteractionHand (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
