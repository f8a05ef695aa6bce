// Stand-in for the host's net.minecraft.client.player.LocalPlayer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
}
