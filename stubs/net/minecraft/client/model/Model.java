// Stand-in for the host's net.minecraft.client.model.Model (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model;

public class Model {
}
