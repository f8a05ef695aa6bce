// Stand-in for the host's net.minecraft.world.level.block.piston.MovingPistonBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.BaseEntityBlock;

public class MovingPistonBlock extends BaseEntityBlock {
}
