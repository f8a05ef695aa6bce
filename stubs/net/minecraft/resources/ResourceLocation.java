// Stand-in for the host's net.minecraft.resources.ResourceLocation (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.resources;

public class ResourceLocation {
}
