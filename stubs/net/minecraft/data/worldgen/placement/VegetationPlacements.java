// Stand-in for the host's net.minecraft.data.worldgen.placement.VegetationPlacements (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class VegetationPlacements {
    /** Grass from bonemeal: a grass plant where there is air and the grass can survive. */
    public static final Holder<PlacedFeature> f_195459_ = Holder.m_205709_(new PlacedFeature((level, random, pos) -> level.m_8055_(pos).m_60795_()
        && Blocks.f_50034_.m_49966_().m_60710_(level, pos) && level.m_7731_(pos, Blocks.f_50034_.m_49966_(), 2)));
}
