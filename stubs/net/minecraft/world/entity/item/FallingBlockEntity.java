// Stand-in for the host's net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

public class FallingBlockEntity extends Entity {
}
