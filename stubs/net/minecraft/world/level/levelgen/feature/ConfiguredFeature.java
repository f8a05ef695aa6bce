// Stand-in for the host's net.minecraft.world.level.levelgen.feature.ConfiguredFeature (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
}
