// Stand-in for the host's net.minecraft.client.player.LocalPlayer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** The client's own player (Minecraft.f_91074_). */
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level) { super(level); }
}
