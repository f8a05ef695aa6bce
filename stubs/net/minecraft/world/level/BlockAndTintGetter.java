// Stand-in for the host's net.minecraft.world.level.BlockAndTintGetter (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

/** A block getter that can also answer tints (biome colours); the colour handlers receive one. */
public interface BlockAndTintGetter extends BlockGetter {
}
