// Stand-in for the host's net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
