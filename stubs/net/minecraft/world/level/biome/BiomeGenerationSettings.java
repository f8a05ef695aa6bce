// Stand-in for the host's net.minecraft.world.level.biome.BiomeGenerationSettings (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class BiomeGenerationSettings {
    private final List<ConfiguredFeature<?, ?>> flowerFeatures = new ArrayList<>();

    public List<ConfiguredFeature<?, ?>> m_47815_() { return flowerFeatures; } // flower features (none by default)
}
