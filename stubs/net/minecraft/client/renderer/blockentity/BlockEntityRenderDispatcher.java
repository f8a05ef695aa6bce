// Stand-in for the host's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Builds the registered renderers on first use and draws block entities with them. */
public class BlockEntityRenderDispatcher implements ResourceManagerReloadListener {
    private final Font font;
    private final EntityModelSet models;
    private final BlockRenderDispatcher blockRenderer;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;

    public BlockEntityRenderDispatcher(Font font, EntityModelSet models, BlockRenderDispatcher blockRenderer) {
        this.font = font; this.models = models; this.blockRenderer = blockRenderer;
    }

    /** Renderers are (re)built from the registered providers; the host does this on resource reload. */
    public void m_6213_(ResourceManager rm) {
        renderers = BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context(this, blockRenderer, models, font));
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E be) { // getRenderer
        return (BlockEntityRenderer<E>) renderers().get(be.m_58903_());
    }

    /** Draws at full light with no overlay; does nothing when the type has no renderer. */
    public <E extends BlockEntity> void m_112267_(E be, float partialTicks, PoseStack ps, MultiBufferSource buffers) { // render
        BlockEntityRenderer<E> r = m_112265_(be);
        if (r != null) r.m_6922_(be, partialTicks, ps, buffers, 0xF000F0, OverlayTexture.f_118083_);
    }

    /** Stand-in helper: the renderers built by the last reload (built now if never). */
    public Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers() {
        if (renderers == null) m_6213_(null);
        return renderers;
    }
}
