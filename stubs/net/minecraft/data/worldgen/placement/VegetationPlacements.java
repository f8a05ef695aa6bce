// Stand-in for the host's net.minecraft.data.worldgen.placement.VegetationPlacements (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.data.worldgen.placement;

public class VegetationPlacements {
}
