// Stand-in for the host's net.minecraft.world.phys.shapes.BooleanOp (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
}
