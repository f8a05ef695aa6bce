// Stand-in for the host's net.minecraft.client.renderer.blockentity.SignRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.blockentity;

public class SignRenderer {
}
