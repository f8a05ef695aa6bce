// Stand-in for the host's net.minecraft.client.renderer.blockentity.BlockEntityRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void m_6922_(T be, float partialTicks, PoseStack ps, MultiBufferSource buffers, int light, int overlay); // render
}
