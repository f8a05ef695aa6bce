// Stand-in for the host's net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
