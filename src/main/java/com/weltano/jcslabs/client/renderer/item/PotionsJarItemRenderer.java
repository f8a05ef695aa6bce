/*
 * Draws a potions jar as an item: first the jar block's model, then, if the stack carries a
 * StoredPotion tag, the fluid through the jar's block-entity renderer. To reuse that renderer, it
 * keeps one wrapper block entity at f_121853_ with the jar block's default state. Before each
 * fluid draw it loads the stored potion and the current client level into that wrapper. One shared
 * INSTANCE is exposed.
 */
package com.weltano.jcslabs.client.renderer.item;

import com.weltano.jcslabs.client.renderer.tile.PotionsJarTileEntityRenderer;
import com.weltano.jcslabs.init.BlockInit;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class PotionsJarItemRenderer extends BlockEntityWithoutLevelRenderer
{
    public static final PotionsJarItemRenderer INSTANCE = new PotionsJarItemRenderer();
    private final TileEntityPotionsJarWrapper tile;

    public PotionsJarItemRenderer()
    {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        tile = new TileEntityPotionsJarWrapper(BlockPos.f_121853_, ((Block) BlockInit.potions_jar.get()).m_49966_());
    }

    @Override
    public void m_6213_(@Nonnull ResourceManager resourceManager)
    {
    }

    @Override
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight)
    {
        renderBlockModel(stack, transformType, matrix, renderer, light, overlayLight);

        CompoundTag tag = stack.m_41783_();

        if (tag != null && tag.m_128441_("StoredPotion"))
        {
            ItemStack potion = ItemStack.m_41712_(tag.m_128469_("StoredPotion"));

            // The shared wrapper is overwritten on each call. A stack without the tag leaves the
            // previous potion in place, but it also skips the fluid draw, so the old potion is
            // never shown.
            tile.setPotion(potion);
            tile.m_142339_(Minecraft.m_91087_().f_91073_);
 
            PotionsJarTileEntityRenderer.renderJarFluid(tile, 0.0F, matrix, renderer, light, overlayLight, true);
        }
    }

    private void renderBlockModel(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight)
    {
        BakedModel m = Minecraft.m_91087_().m_91289_().m_110910_(((Block) BlockInit.potions_jar.get()).m_49966_());
        matrix.m_85836_();
        // The model is shifted by half a block on every axis and drawn with transform NONE, so the
        // caller's transformType is not handed to the item renderer.
        matrix.m_85837_(0.5D, 0.5D, 0.5D);
        Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemTransforms.TransformType.NONE, false, matrix, renderer, light, overlayLight, m);
        matrix.m_85849_();
    }
}
