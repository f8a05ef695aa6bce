// Stand-in for the host's net.minecraftforge.client.ClientRegistry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.client;

public class ClientRegistry {
}
