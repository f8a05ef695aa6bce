// Stand-in for the host's net.minecraft.world.level.lighting.LayerLightEngine (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.lighting;

public class LayerLightEngine {
}
