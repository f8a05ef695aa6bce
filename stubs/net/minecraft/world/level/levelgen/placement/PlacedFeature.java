// Stand-in for the host's net.minecraft.world.level.levelgen.placement.PlacedFeature (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** A feature reduced to what it does at one position. */
public class PlacedFeature {
    public interface Placer { boolean place(WorldGenLevel level, Random random, BlockPos pos); }

    private final Placer placer;

    public PlacedFeature(Placer placer) { this.placer = placer; }

    public boolean m_191782_(WorldGenLevel level, ChunkGenerator generator, Random random, BlockPos pos) { return placer.place(level, random, pos); }
}
