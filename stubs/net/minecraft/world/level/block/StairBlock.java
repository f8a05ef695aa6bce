// Stand-in for the host's net.minecraft.world.level.block.StairBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
}
