// Stand-in for the host's net.minecraft.world.level.levelgen.feature.ConfiguredFeature (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
    private final F feature;
    private final FC config;

    public ConfiguredFeature(F feature, FC config) { this.feature = feature; this.config = config; }

    public FC f_65378_() { return config; }
}
