// Stand-in for the host's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context); // create

    class Context {
        /**
         * Unlike the real Context, which has getters for the dispatcher and block renderer, this
         * stub stores both but never exposes them.
         */
        private final BlockEntityRenderDispatcher dispatcher;
        private final BlockRenderDispatcher blockRenderer;
        private final EntityModelSet models;
        private final Font font;

        public Context(BlockEntityRenderDispatcher dispatcher, BlockRenderDispatcher blockRenderer, EntityModelSet models, Font font) {
            this.dispatcher = dispatcher; this.blockRenderer = blockRenderer; this.models = models; this.font = font;
        }

        public ModelPart m_173582_(ModelLayerLocation loc) { return models.m_171103_(loc); } // bakeLayer
        public Font m_173586_() { return font; }
    }
}
