// Stand-in for the host's net.minecraftforge.common.MinecraftForge (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.common;

public class MinecraftForge {
}
