// Stand-in for the host's net.minecraft.world.level.levelgen.placement.PlacedFeature (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
