// Stand-in for the host's net.minecraft.client.KeyMapping (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client;

public class KeyMapping {
}
