// Stand-in for the host's net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Draws a non-empty item as a unit cube (24 vertices) centred on the pose origin and records the stack. */
public class ItemRenderer {
    private final List<ItemStack> rendered = new ArrayList<>();

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) { return BakedModel.of(stack); } // getModel

    /**
     * The transform type, hand and model are ignored, and a fixed translucent cube is drawn. The
     * game applies the model's transforms for the type and draws that model's quads or its custom
     * renderer.
     */
    public void m_115143_(ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack ps,
                          MultiBufferSource buffers, int light, int overlay, BakedModel model) { // render
        if (stack.m_41619_()) return;
        rendered.add(stack);
        BlockRenderDispatcher.emitBox(ps, buffers.m_6299_(RenderType.m_110473_(TextureAtlas.f_118259_)), light, overlay,
            -0.5F, -0.5F, -0.5F, 0.5F, 0.5F, 0.5F);
    }

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack ps,
                          MultiBufferSource buffers, int seed) { // renderStatic
        m_115143_(stack, type, false, ps, buffers, light, overlay, m_174264_(stack, null, null, seed));
    }

    /** Stand-in helper. */
    public List<ItemStack> rendered() { return rendered; }
}
