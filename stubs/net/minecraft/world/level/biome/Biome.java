// Stand-in for the host's net.minecraft.world.level.biome.Biome (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.biome;

public class Biome {
    private final BiomeGenerationSettings generation = new BiomeGenerationSettings();

    public BiomeGenerationSettings m_47536_() { return generation; }
}
