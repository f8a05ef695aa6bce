/*
 * Registers the mod's blocks and their item forms with Forge, and exposes the registered blocks as
 * static fields. The class listens on the mod event bus. onBlocksRegistry builds each block and
 * gives it a registry name. Forge's object-holder injection then fills the null fields whose names
 * match those registry names in the jcslabs namespace. registerBlockItems runs in the item
 * registry event and reads those fields to wrap every block except light_dummy in a BlockItem
 * under the same name.
 */
package com.weltano.init;

import com.weltano.jcslabs.blocks.BlockCeiling;
import com.weltano.jcslabs.blocks.BlockFloatingCandles;
import com.weltano.jcslabs.blocks.BlockInvisibleLight;
import com.weltano.jcslabs.blocks.BlockLightDummy;
import com.weltano.jcslabs.blocks.BlockSlab;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Each field is filled from the registry entry jcslabs:<field name>, so a field name must equal
 * the registry name given in onBlocksRegistry. The null initialisers are only placeholders until
 * Forge injects the registered blocks.
 */
@ObjectHolder("jcslabs")
@Mod.EventBusSubscriber(modid = "jcslabs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockInit {
    //All blocks
    public static final Block stone_slab = null;
    public static final Block stone_brick_slab = null;
    public static final Block mossy_stone_brick_slab = null;
    public static final Block sand_stone_slab = null;

    public static final Block oak_log_slab = null;
    public static final Block dark_oak_log_slab = null;
    public static final Block jungle_log_slab = null;
    public static final Block spruce_log_slab = null;
    public static final Block acacia_log_slab = null;


    public static final Block oak_planks_slab = null;
    public static final Block dark_oak_planks_slab = null;
    public static final Block jungle_planks_slab = null;
    public static final Block spruce_planks_slab = null;
    public static final Block acacia_planks_slab = null;

    public static final Block ceiling = null;

    public static final Block invisible_light = null;
    /**
     * light_dummy is registered as a block but gets no BlockItem in registerBlockItems, so it has
     * no item form here.
     */
    public static final Block light_dummy = null;

    public static final Block floating_candles = null;

    /**
     * Runs when Forge fires the Block registry event on the mod bus. The registry names set here
     * are what the holder fields above and the BlockItems below must match. ceiling,
     * invisible_light and light_dummy use Material.field_151592_s with (1.5f, 6.0f). The two light
     * blocks also add func_200951_a(15) and differ only in calling func_226896_b_ versus
     * func_200942_a. floating_candles passes (0, 0) to func_200948_a.
     */
    @SubscribeEvent
    public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {
        // All eighteen blocks go in one registerAll call. Within each group the blocks repeat one
        // chain of calls and differ only in registry name. The first four pass
        // Material.field_151576_e and (1.5f, 6.0f) to func_200948_a. The five log slabs pass a
        // single 2.0f to func_200943_b. The five plank slabs pass (2.0f, 3.0f) to func_200948_a.
        // Both wood groups use Material.field_151575_d and SoundType.field_185848_a.
        blockRegistryEvent.getRegistry().registerAll(
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 6.0f)).setRegistryName("stone_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 6.0f)).setRegistryName("stone_brick_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 6.0f)).setRegistryName("mossy_stone_brick_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 6.0f)).setRegistryName("sand_stone_slab"),

                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("oak_log_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("dark_oak_log_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("jungle_log_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("spruce_log_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("acacia_log_slab"),

                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f,3.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("oak_planks_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f,3.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("dark_oak_planks_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f,3.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("jungle_planks_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f,3.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("spruce_planks_slab"),
                new BlockSlab(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f,3.0f).func_200947_a(SoundType.field_185848_a)).setRegistryName("acacia_planks_slab"),

                new BlockCeiling(Block.Properties.func_200945_a(Material.field_151592_s).func_200948_a(1.5f, 6.0f)).setRegistryName("ceiling"),

                new BlockInvisibleLight(Block.Properties.func_200945_a(Material.field_151592_s).func_200948_a(1.5f, 6.0f).func_226896_b_().func_200951_a(15)).setRegistryName("invisible_light"),
                new BlockLightDummy(Block.Properties.func_200945_a(Material.field_151592_s).func_200948_a(1.5f, 6.0f).func_200942_a().func_200951_a(15)).setRegistryName("light_dummy"),

                new BlockFloatingCandles(Block.Properties.func_200945_a(Material.field_151594_q).func_200948_a(0,0).func_200947_a(SoundType.field_185848_a).func_200942_a()).setRegistryName("floating_candles")

        );
    }

    /**
     * Runs in the Item registry event and reads the holder fields. It therefore depends on Forge
     * having registered the blocks and filled those fields before this event fires.
     */
    @SubscribeEvent
    public static void registerBlockItems(final RegistryEvent.Register<Item> evt)
    {
        // Prints the current value of the stone_brick_slab field to standard output, which shows
        // whether injection has happened by this point.
        System.out.println(stone_brick_slab);
        // Every BlockItem reuses its block's registry name and ItemGroup.field_78031_c. Because
        // the names match, each item and its block share one identifier, and the item registry
        // holds seventeen entries against eighteen blocks.
        evt.getRegistry().registerAll(
                new BlockItem(stone_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("stone_slab"),
                new BlockItem(stone_brick_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("stone_brick_slab"),
                new BlockItem(mossy_stone_brick_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("mossy_stone_brick_slab"),
                new BlockItem(sand_stone_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("sand_stone_slab"),

                new BlockItem(oak_log_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("oak_log_slab"),
                new BlockItem(dark_oak_log_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("dark_oak_log_slab"),
                new BlockItem(jungle_log_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("jungle_log_slab"),
                new BlockItem(spruce_log_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("spruce_log_slab"),
                new BlockItem(acacia_log_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("acacia_log_slab"),

                new BlockItem(oak_planks_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("oak_planks_slab"),
                new BlockItem(dark_oak_planks_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("dark_oak_planks_slab"),
                new BlockItem(jungle_planks_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("jungle_planks_slab"),
                new BlockItem(spruce_planks_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("spruce_planks_slab"),
                new BlockItem(acacia_planks_slab, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("acacia_planks_slab"),

                new BlockItem(ceiling, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("ceiling"),

                new BlockItem(invisible_light, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("invisible_light"),

                new BlockItem(floating_candles, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName("floating_candles")
        );
    }
}
