// Stand-in for the host's net.minecraft.client.model.ArmedModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model;

/** A model that holds items in its hands (ItemInHandLayer asks for one). */
public interface ArmedModel { }
