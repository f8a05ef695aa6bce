// Stand-in for the host's net.minecraft.client.resources.model.BakedModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
