package com.weltano.jcslabs.items;

import com.weltano.jcslabs.client.renderer.item.PotionsJarItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * Item of the potions jar. A jar broken or picked with contents carries them in its
 * "StoredPotion" tag (written by BlockPotionsJar); the block's tooltip lists them and the item renderer
 * draws the liquid.
 */
public class ItemPotionsJar extends BlockItem {

    public ItemPotionsJar(Block block, Item.Properties properties) {
        super(block, properties);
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
