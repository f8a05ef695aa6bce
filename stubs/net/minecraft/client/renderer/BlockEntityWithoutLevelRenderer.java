// Stand-in for the host's net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.ItemStack;

/** Item renderer for items drawn like block entities; the base draws nothing. */
public class BlockEntityWithoutLevelRenderer implements ResourceManagerReloadListener {
    protected final BlockEntityRenderDispatcher f_172547_; // blockEntityRenderDispatcher
    protected final EntityModelSet f_172546_; // entityModelSet

    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {
        f_172547_ = dispatcher; f_172546_ = models;
    }

    public void m_6213_(ResourceManager rm) { } // onResourceManagerReload

    public void m_108829_(ItemStack stack, ItemTransforms.TransformType type, PoseStack ps, MultiBufferSource buffers,
                          int light, int overlay) { } // renderByItem
}
