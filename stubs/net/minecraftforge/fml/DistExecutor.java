// Stand-in for the host's net.minecraftforge.fml.DistExecutor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.fml;

public class DistExecutor {
}
