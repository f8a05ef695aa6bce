// Stand-in for the host's net.minecraft.world.InteractionResultHolder (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
}
