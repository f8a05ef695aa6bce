// Stand-in for the host's net.minecraft.client.model.HeadedModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model;

/** A model with a head (CustomHeadLayer asks for one). */
public interface HeadedModel { }
