// Stand-in for the host's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
}
