// Stand-in for the host's net.minecraft.world.phys.Vec3 (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys;

public class Vec3 {
}
