// Stand-in for the host's net.minecraft.tags.FluidTags (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.tags;

public class FluidTags {
}
