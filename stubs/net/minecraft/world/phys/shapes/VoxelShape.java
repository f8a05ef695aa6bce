// Stand-in for the host's net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
