// Stand-in for the host's net.minecraft.client.resources.model.Material (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.resources.model;

public class Material {
}
