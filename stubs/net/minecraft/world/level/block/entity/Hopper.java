// Stand-in for the host's net.minecraft.world.level.block.entity.Hopper (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;

public interface Hopper extends Container {
}
