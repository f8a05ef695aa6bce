package com.weltano.jcslabs.items;

import com.weltano.jcslabs.client.renderer.item.PotionsJarItemRenderer;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * Item of the potions jar. A jar broken or picked with contents carries them in its
 * "StoredPotion" tag (written by BlockPotionsJar); the tooltip lists them and the item renderer
 * draws the liquid.
 */
public class ItemPotionsJar extends BlockItem {

    public ItemPotionsJar(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * The jar block writes the contents lines from the "StoredPotion" tag; nothing else is added.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flag) {
        this.m_40614_().m_5871_(stack, worldIn, tooltip, flag);
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                return PotionsJarItemRenderer.INSTANCE;
            }
        });
    }
}
