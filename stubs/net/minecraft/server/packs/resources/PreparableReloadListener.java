// Stand-in for the host's net.minecraft.server.packs.resources.PreparableReloadListener (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.server.packs.resources;

/** Something reloaded with the client resources (RegisterClientReloadListenersEvent collects them). */
public interface PreparableReloadListener {
}
