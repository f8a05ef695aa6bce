// Stand-in for the host's net.minecraft.world.level.block.SignBlock (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

public class SignBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
}
