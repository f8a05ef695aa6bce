// Stand-in for the host's net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
