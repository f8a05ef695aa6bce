// Stand-in for the host's net.minecraft.client.model.geom.ModelPart (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model.geom;

public class ModelPart {
}
