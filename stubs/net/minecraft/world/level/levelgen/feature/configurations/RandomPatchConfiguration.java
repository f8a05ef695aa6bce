// Stand-in for the host's net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class RandomPatchConfiguration {
    private final int tries, xzSpread, ySpread;
    private final Holder<PlacedFeature> feature;

    public RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) {
        this.tries = tries; this.xzSpread = xzSpread; this.ySpread = ySpread; this.feature = feature;
    }

    public Holder<PlacedFeature> f_191304_() { return feature; }
}
