// Stand-in for the host's net.minecraft.server.packs.resources.ResourceManagerReloadListener (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void m_6213_(ResourceManager resourceManager); // onResourceManagerReload
}
