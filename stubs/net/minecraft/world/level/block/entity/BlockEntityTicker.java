// Stand-in for the host's net.minecraft.world.level.block.entity.BlockEntityTicker (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker<T extends BlockEntity> {
}
