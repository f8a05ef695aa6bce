// Stand-in for the host's net.minecraftforge.network.NetworkDirection (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT;

    public boolean toServer() { return this == PLAY_TO_SERVER; }
}
