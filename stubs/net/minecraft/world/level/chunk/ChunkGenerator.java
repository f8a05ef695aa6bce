// Stand-in for the host's net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
