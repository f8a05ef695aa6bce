/*
 * Declares the mod's items as lazily built entries in one Forge DeferredRegister under the
 * namespace jcslabs. Each static field pairs a lowercase registry name with a supplier. Forge
 * calls the suppliers during the item registration phase, and each returned RegistryObject then
 * resolves to the created item. Most entries wrap a block from BlockInit in a BlockItem and read
 * that block through its RegistryObject inside the supplier, so blocks must already be registered
 * when items are built. A few entries build plain Item instances, most of them linked to a
 * CustomFoods value, and four use dedicated item classes.
 */
package com.weltano.jcslabs.init;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.items.CustomFoods;
import com.weltano.jcslabs.items.ItemAgeCapsule;
import com.weltano.jcslabs.items.ItemBuildingWand;
import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.items.ItemPotionsJar;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Suppresses the IDE duplicate-code inspection, which would otherwise flag the many near-identical
 * register calls below; it does not change runtime behaviour.
 */
@SuppressWarnings("DuplicatedCode")
public class ItemInit {
    /**
     * The single register for every item here. Its namespace prefixes each name, so "stone_slab"
     * becomes jcslabs:stone_slab. It must stay the first static field, because static initializers
     * run top to bottom and every field below calls ITEMS.register while the class initializes.
     * The suppliers only ever run if this register is attached to an event bus before registration
     * fires.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jcslabs");

    /**
     * A constructor reference fits the Supplier because ItemBuildingWand has a no-argument
     * constructor, so that class supplies its own Properties. Typing the field with the subclass
     * lets callers use wand-specific members of BUILDING_WAND.get() without a cast. The id
     * buildingwand has no underscore; the string, not the field name, is what saved worlds and
     * resource files refer to.
     */
    public static final RegistryObject<ItemBuildingWand> BUILDING_WAND = ITEMS.register("buildingwand",
            ItemBuildingWand::new);

    /**
     * A plain Item with no subclass. It passes CreativeModeTab.f_40753_ to m_41491_ instead of
     * JCSlabs.CREATIVE_TAB, which most entries use. It passes 1 to m_41487_, the same value given
     * to POOP, POTIONS_JAR and TOILET.
     */
    public static final RegistryObject<Item> BUILDING_CORE = ITEMS.register("building_core", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(1)));

    /**
     * Follows the same pattern as BUILDING_WAND: the no-argument ItemOwlTrainer constructor is the
     * supplier, so every property of this item comes from inside that class rather than from this
     * file.
     */
    public static final RegistryObject<ItemOwlTrainer> OWL_TRAINER = ITEMS.register("owltrainer",
            ItemOwlTrainer::new);

    /**
     * Like the other custom item classes, ItemAgeCapsule is constructed only when Forge invokes
     * the supplier, not while ItemInit itself is being class-loaded.
     */
    public static final RegistryObject<ItemAgeCapsule> AGE_CAPSULE = ITEMS.register("age_capsule",
            ItemAgeCapsule::new);

    /**
     * A food item. m_41489_ receives CustomFoods.POOP, so the food values live in CustomFoods and
     * this line only links them. It passes the vanilla field CreativeModeTab.f_40755_ to m_41491_,
     * which is a different field from the one BUILDING_CORE uses, and it passes 1 to m_41487_.
     */
    public static final RegistryObject<Item> POOP = ITEMS.register("poop", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41487_(1).m_41489_(CustomFoods.POOP)));
    /**
     * The base waffle is the only entry linked to CustomFoods.ICE_WAFFLE. The nine flavoured
     * waffles below all reuse CustomFoods.ICE_WAFFLE_CREAM, so changing that one constant changes
     * all nine at once. Every waffle passes 16 to m_41487_.
     */
    public static final RegistryObject<Item> ICE_WAFFLE = ITEMS.register("ice_waffle", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE)));
    /**
     * The flavours differ only by registry name and share every other setting. Models, textures
     * and translations are keyed by these ids, so renaming a string leaves existing worlds and
     * asset files pointing at the old id.
     */
    public static final RegistryObject<Item> ICE_WAFFLE_CHOCOLATE = ITEMS.register("ice_waffle_chocolate", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_CARAMEL = ITEMS.register("ice_waffle_caramel", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_CHERRY = ITEMS.register("ice_waffle_cherry", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_MINT_CHOCOLATE_CHIP = ITEMS.register("ice_waffle_mint_chocolate_chip", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_MOCHA = ITEMS.register("ice_waffle_mocha", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_NEOPOLITAN = ITEMS.register("ice_waffle_neopolitan", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_NUT_TOPPED = ITEMS.register("ice_waffle_nut_topped", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    public static final RegistryObject<Item> ICE_WAFFLE_VANILLA = ITEMS.register("ice_waffle_vanilla", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));
    /**
     * This entry closes the waffle group. Adding a flavour means adding another line of this shape
     * with a new id; DeferredRegister rejects a name it has already registered.
     */
    public static final RegistryObject<Item> ICE_WAFFLE_ICE_CREAM = ITEMS.register("ice_waffle_ice_cream", () -> new Item(new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(16).m_41489_(CustomFoods.ICE_WAFFLE_CREAM)));

    // Slabs item
    public static final RegistryObject<BlockItem> STONE_SLAB = ITEMS.register("stone_slab",
            () -> new BlockItem(BlockInit.stone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The BlockItem entries share one shape: the supplier calls BlockInit.<block>.get() and wraps
     * the result. That get() must stay inside the lambda, because if it were evaluated at field
     * initialization it would run before any block exists. Forge fires block registration before
     * item registration, so when this supplier runs, smooth_stone_slab already has its block.
     */
    public static final RegistryObject<BlockItem> SMOOTH_STONE_SLAB = ITEMS.register("smooth_stone_slab",
            () -> new BlockItem(BlockInit.smooth_stone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * Each supplier creates a fresh Item.Properties. Properties is a chained builder, so a setter
     * called on one shared instance would change it for every item constructed from it afterwards.
     */
    public static final RegistryObject<BlockItem> STONE_BRICK_SLAB = ITEMS.register("stone_brick_slab",
            () -> new BlockItem(BlockInit.stone_brick_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The id string and the BlockInit field carry the same name here, mossy_stone_brick_slab. That
     * match is kept by hand; nothing in the code ties the item id to the block's id.
     */
    public static final RegistryObject<BlockItem> MOSSY_STONE_BRICK_SLAB = ITEMS.register("mossy_stone_brick_slab",
            () -> new BlockItem(BlockInit.mossy_stone_brick_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CRACKED_STONE_BRICK_SLAB = ITEMS.register("cracked_stone_brick_slab",
            () -> new BlockItem(BlockInit.cracked_stone_brick_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CHISELED_STONE_BRICK_SLAB = ITEMS.register("chiseled_stone_brick_slab",
            () -> new BlockItem(BlockInit.chiseled_stone_brick_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The slab items only call m_41491_. Any value not set here stays whatever a new
     * Item.Properties starts with; compare the 64 passed explicitly to m_41487_ further down.
     */
    public static final RegistryObject<BlockItem> COBBLESTONE_SLAB = ITEMS.register("cobblestone_slab",
            () -> new BlockItem(BlockInit.cobblestone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> MOSSY_COBBLESTONE_SLAB = ITEMS.register("mossy_cobblestone_slab",
            () -> new BlockItem(BlockInit.mossy_cobblestone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    // Sandstone item
    public static final RegistryObject<BlockItem> SAND_STONE_SLAB = ITEMS.register("sand_stone_slab",
            () -> new BlockItem(BlockInit.sand_stone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The sandstone ids use the sand_stone form, matching BlockInit field names such as
     * smooth_sand_stone_slab. Resource files for these items must use exactly these ids.
     */
    public static final RegistryObject<BlockItem> SMOOTH_SAND_STONE_SLAB = ITEMS.register("smooth_sand_stone_slab",
            () -> new BlockItem(BlockInit.smooth_sand_stone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CUT_SAND_STONE_SLAB = ITEMS.register("cut_sand_stone_slab",
            () -> new BlockItem(BlockInit.cut_sand_stone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CHISELED_SAND_STONE_SLAB = ITEMS.register("chiseled_sand_stone_slab",
            () -> new BlockItem(BlockInit.chiseled_sand_stone_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    // Stone Item
    public static final RegistryObject<BlockItem> ANDESITE_SLAB = ITEMS.register("andesite_slab",
            () -> new BlockItem(BlockInit.andesite_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * Andesite, granite and diorite each come as a raw and polished pair of independent
     * registrations. Removing one leaves its partner intact, but its BlockInit block would then
     * get no item from this register.
     */
    public static final RegistryObject<BlockItem> POLISHED_ANDESITE_SLAB = ITEMS.register("polished_andesite_slab",
            () -> new BlockItem(BlockInit.polished_andesite_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> GRANITE_SLAB = ITEMS.register("granite_slab",
            () -> new BlockItem(BlockInit.granite_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> POLISHED_GRANITE_SLAB = ITEMS.register("polished_granite_slab",
            () -> new BlockItem(BlockInit.polished_granite_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> DIORITE_SLAB = ITEMS.register("diorite_slab",
            () -> new BlockItem(BlockInit.diorite_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> POLISHED_DIORITE_SLAB = ITEMS.register("polished_diorite_slab",
            () -> new BlockItem(BlockInit.polished_diorite_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    // Deepslate Item
    public static final RegistryObject<BlockItem> DEEPSLATE_SLAB = ITEMS.register("deepslate_slab",
            () -> new BlockItem(BlockInit.deepslate_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * RegistryObject fields are final and are filled by Forge once. Code calling
     * COBBLED_DEEPSLATE_SLAB.get() before the item registration phase cannot obtain an item yet.
     */
    public static final RegistryObject<BlockItem> COBBLED_DEEPSLATE_SLAB = ITEMS.register("cobbled_deepslate_slab",
            () -> new BlockItem(BlockInit.cobbled_deepslate_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> POLISHED_DEEPSLATE_SLAB = ITEMS.register("polished_deepslate_slab",
            () -> new BlockItem(BlockInit.polished_deepslate_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> DEEPSLATE_TILES_SLAB = ITEMS.register("deepslate_tiles_slab",
            () -> new BlockItem(BlockInit.deepslate_tiles_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> DEEPSLATE_BRICKS_SLAB = ITEMS.register("deepslate_bricks_slab",
            () -> new BlockItem(BlockInit.deepslate_bricks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CHISELED_DEEPSLATE_SLAB = ITEMS.register("chiseled_deepslate_slab",
            () -> new BlockItem(BlockInit.chiseled_deepslate_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CRACKED_DEEPSLATE_TILES_SLAB = ITEMS.register("cracked_deepslate_tiles_slab",
            () -> new BlockItem(BlockInit.cracked_deepslate_tiles_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * This entry ends the deepslate group of eight. Each of the eight wraps the BlockInit field of
     * the same name.
     */
    public static final RegistryObject<BlockItem> CRACKED_DEEPSLATE_BRICKS_SLAB = ITEMS.register("cracked_deepslate_bricks_slab",
            () -> new BlockItem(BlockInit.cracked_deepslate_bricks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    // Wood Item
    public static final RegistryObject<BlockItem> OAK_LOG_SLAB = ITEMS.register("oak_log_slab",
            () -> new BlockItem(BlockInit.oak_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * Log slabs cover six wood types, oak through birch. The same six appear again below in
     * stripped and planks form, giving 18 slab items that differ only in name and wrapped block.
     */
    public static final RegistryObject<BlockItem> DARK_OAK_LOG_SLAB = ITEMS.register("dark_oak_log_slab",
            () -> new BlockItem(BlockInit.dark_oak_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> JUNGLE_LOG_SLAB = ITEMS.register("jungle_log_slab",
            () -> new BlockItem(BlockInit.jungle_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> SPRUCE_LOG_SLAB = ITEMS.register("spruce_log_slab",
            () -> new BlockItem(BlockInit.spruce_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ACACIA_LOG_SLAB = ITEMS.register("acacia_log_slab",
            () -> new BlockItem(BlockInit.acacia_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> BIRCH_LOG_SLAB = ITEMS.register("birch_log_slab",
            () -> new BlockItem(BlockInit.birch_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    // Stripped Wood Item
    public static final RegistryObject<BlockItem> STRIPPED_OAK_LOG_SLAB = ITEMS.register("stripped_oak_log_slab",
            () -> new BlockItem(BlockInit.stripped_oak_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The stripped variants wrap separate blocks with their own ids, not a state of the plain log
     * slabs. This item places only BlockInit.stripped_dark_oak_log_slab.
     */
    public static final RegistryObject<BlockItem> STRIPPED_DARK_OAK_LOG_SLAB = ITEMS.register("stripped_dark_oak_log_slab",
            () -> new BlockItem(BlockInit.stripped_dark_oak_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> STRIPPED_JUNGLE_LOG_SLAB = ITEMS.register("stripped_jungle_log_slab",
            () -> new BlockItem(BlockInit.stripped_jungle_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> STRIPPED_SPRUCE_LOG_SLAB = ITEMS.register("stripped_spruce_log_slab",
            () -> new BlockItem(BlockInit.stripped_spruce_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> STRIPPED_ACACIA_LOG_SLAB = ITEMS.register("stripped_acacia_log_slab",
            () -> new BlockItem(BlockInit.stripped_acacia_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> STRIPPED_BIRCH_LOG_SLAB = ITEMS.register("stripped_birch_log_slab",
            () -> new BlockItem(BlockInit.stripped_birch_log_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));


    // Wood Slabs Item
    public static final RegistryObject<BlockItem> OAK_PLANKS_SLAB = ITEMS.register("oak_planks_slab",
            () -> new BlockItem(BlockInit.oak_planks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The plank slabs use ids ending in _planks_slab, which keeps them distinct from the _log_slab
     * ids above. A repeated id anywhere in ITEMS would be refused by the register.
     */
    public static final RegistryObject<BlockItem> DARK_OAK_PLANKS_SLAB = ITEMS.register("dark_oak_planks_slab",
            () -> new BlockItem(BlockInit.dark_oak_planks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> JUNGLE_PLANKS_SLAB = ITEMS.register("jungle_planks_slab",
            () -> new BlockItem(BlockInit.jungle_planks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> SPRUCE_PLANKS_SLAB = ITEMS.register("spruce_planks_slab",
            () -> new BlockItem(BlockInit.spruce_planks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ACACIA_PLANKS_SLAB = ITEMS.register("acacia_planks_slab",
            () -> new BlockItem(BlockInit.acacia_planks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> BIRCH_PLANKS_SLAB = ITEMS.register("birch_planks_slab",
            () -> new BlockItem(BlockInit.birch_planks_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    // Glass slabs
    public static final RegistryObject<BlockItem> GLASS_VERTICAL_SLAB = ITEMS.register("glass_vertical_slab",
            () -> new BlockItem(BlockInit.glass_vertical_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * glass_slab and glass_vertical_slab wrap two distinct BlockInit blocks. Each item can place
     * only the block passed to its own BlockItem constructor.
     */
    public static final RegistryObject<BlockItem> GLASS_SLAB = ITEMS.register("glass_slab",
            () -> new BlockItem(BlockInit.glass_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * This id wraps BlockInit.cracked_stone_brick_slab_h, a block separate from
     * cracked_stone_brick_slab above. Both ids can coexist because they differ by the _h suffix.
     */
    public static final RegistryObject<BlockItem> CRACKED_STONE_BRICK_SLAB_H = ITEMS.register("cracked_stone_brick_slab_h",
            () -> new BlockItem(BlockInit.cracked_stone_brick_slab_h.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * From here on the entries are no longer only slabs, but they use the same BlockItem wrapper,
     * because that wrapper needs nothing beyond the block and its Properties.
     */
    public static final RegistryObject<BlockItem> GLASS_STAIRS = ITEMS.register("glass_stairs",
            () -> new BlockItem(BlockInit.glass_stairs.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> GRAVEL_SLAB = ITEMS.register("gravel_slab",
            () -> new BlockItem(BlockInit.gravel_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> SAND_SLAB = ITEMS.register("sand_slab",
            () -> new BlockItem(BlockInit.sand_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> FARMLAND_SLAB = ITEMS.register("farmland_slab",
            () -> new BlockItem(BlockInit.farmland_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> PATH_SLAB = ITEMS.register("path_slab",
            () -> new BlockItem(BlockInit.path_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> DIRT_SLAB = ITEMS.register("dirt_slab",
            () -> new BlockItem(BlockInit.dirt_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> COARSE_DIRT_SLAB = ITEMS.register("coarse_dirt_slab",
            () -> new BlockItem(BlockInit.coarse_dirt_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> GRASS_SLAB = ITEMS.register("grass_slab",
            () -> new BlockItem(BlockInit.grass_slab.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * ceiling and invisible_light are ordinary BlockItems. Any special behaviour comes from their
     * blocks in BlockInit; this file adds none.
     */
    public static final RegistryObject<BlockItem> CEILING = ITEMS.register("ceiling",
            () -> new BlockItem(BlockInit.ceiling.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> INVISIBLE_LIGHT = ITEMS.register("invisible_light",
            () -> new BlockItem(BlockInit.invisible_light.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * From floating_candles to altar, each entry calls only m_41491_ with JCSlabs.CREATIVE_TAB.
     * Explicit m_41487_ values start again at POTIONS_JAR.
     */
    public static final RegistryObject<BlockItem> FLOATING_CANDLES = ITEMS.register("floating_candles",
            () -> new BlockItem(BlockInit.floating_candles.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> LETTER = ITEMS.register("letter",
            () -> new BlockItem(BlockInit.letter.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> NEWSPAPER = ITEMS.register("newspaper",
            () -> new BlockItem(BlockInit.newspaper.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> OWL_BASE = ITEMS.register("owl_base",
            () -> new BlockItem(BlockInit.owl_base.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> BROOM = ITEMS.register("broom",
            () -> new BlockItem(BlockInit.broom.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> BOOK_PILE = ITEMS.register("book_pile",
            () -> new BlockItem(BlockInit.book_pile.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    public static final RegistryObject<BlockItem> STONE_ARCH = ITEMS.register("stone_arch",
            () -> new BlockItem(BlockInit.stone_arch.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> STONE_ARCH_HALF = ITEMS.register("stone_arch_half",
            () -> new BlockItem(BlockInit.stone_arch_half.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> STONE_GLASS_ARCH = ITEMS.register("stone_glass_arch",
            () -> new BlockItem(BlockInit.stone_glass_arch.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> AGED_STONE = ITEMS.register("aged_stone",
            () -> new BlockItem(BlockInit.aged_stone.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    /**
     * The field and the id differ only in case. Java code reaches the item through the field,
     * while data files reach it through the id.
     */
    public static final RegistryObject<BlockItem> STRIPPED_DARK_OAK_LOG_BENCH = ITEMS.register("stripped_dark_oak_log_bench",
            () -> new BlockItem(BlockInit.stripped_dark_oak_log_bench.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    public static final RegistryObject<BlockItem> PLATE = ITEMS.register("plate",
            () -> new BlockItem(BlockInit.plate.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    public static final RegistryObject<BlockItem> ADVANCED_BOOKSHELF = ITEMS.register("advanced_bookshelf",
            () -> new BlockItem(BlockInit.advanced_bookshelf.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * The bookshelf set is the plain advanced_bookshelf plus five wood versions, each wrapping its
     * own BlockInit block. A wood type not listed gets no bookshelf item from this register.
     */
    public static final RegistryObject<BlockItem> ADVANCED_BOOKSHELF_SPRUCE_PLANKS = ITEMS.register("advanced_bookshelf_spruce_planks",
            () -> new BlockItem(BlockInit.advanced_bookshelf_spruce_planks.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ADVANCED_BOOKSHELF_OAK_PLANKS = ITEMS.register("advanced_bookshelf_oak_planks",
            () -> new BlockItem(BlockInit.advanced_bookshelf_oak_planks.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ADVANCED_BOOKSHELF_BIRCH_PLANKS = ITEMS.register("advanced_bookshelf_birch_planks",
            () -> new BlockItem(BlockInit.advanced_bookshelf_birch_planks.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ADVANCED_BOOKSHELF_JUNGLE_PLANKS = ITEMS.register("advanced_bookshelf_jungle_planks",
            () -> new BlockItem(BlockInit.advanced_bookshelf_jungle_planks.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ADVANCED_BOOKSHELF_ACACIA_PLANKS = ITEMS.register("advanced_bookshelf_acacia_planks",
            () -> new BlockItem(BlockInit.advanced_bookshelf_acacia_planks.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * The field is named BEWING_CAULDRON, but the id is brewing_cauldron and the supplier reads
     * BlockInit.brewing_cauldron. Only the id is seen by saved worlds and assets; the field name
     * is used just by Java callers.
     */
    public static final RegistryObject<BlockItem> BEWING_CAULDRON = ITEMS.register("brewing_cauldron",
            () -> new BlockItem(BlockInit.brewing_cauldron.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * All four cooking entries are typed as RegistryObject<BlockItem>, so callers can use
     * BlockItem members such as its block without casting.
     */
    public static final RegistryObject<BlockItem> COOKING_SUPPLY_PLATE = ITEMS.register("cooking_supply_plate",
            () -> new BlockItem(BlockInit.cooking_supply_plate.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> COOKING_BAKING_BOARD = ITEMS.register("cooking_baking_board",
            () -> new BlockItem(BlockInit.cooking_baking_board.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> COOKING_PAN = ITEMS.register("cooking_pan",
            () -> new BlockItem(BlockInit.cooking_pan.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> COOKING_STOVE = ITEMS.register("cooking_stove",
            () -> new BlockItem(BlockInit.cooking_stove.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    public static final RegistryObject<BlockItem> WAYPOINT = ITEMS.register("waypoint",
            () -> new BlockItem(BlockInit.waypoint.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> SAWTABLE = ITEMS.register("sawtable",
            () -> new BlockItem(BlockInit.sawtable.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * Forge runs each supplier once per registration pass. The BlockItem for fork is created only
     * then, and every FORK.get() afterwards returns that same instance.
     */
    public static final RegistryObject<BlockItem> FORK = ITEMS.register("fork",
            () -> new BlockItem(BlockInit.fork.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> AMBO = ITEMS.register("ambo",
            () -> new BlockItem(BlockInit.ambo.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> MONSTRANZ = ITEMS.register("monstranz",
            () -> new BlockItem(BlockInit.monstranz.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> SEDILIEN = ITEMS.register("sedilien",
            () -> new BlockItem(BlockInit.sedilien.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> CHURCH_BENCH = ITEMS.register("church_bench",
            () -> new BlockItem(BlockInit.church_bench.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));
    public static final RegistryObject<BlockItem> ALTAR = ITEMS.register("altar",
            () -> new BlockItem(BlockInit.altar.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB)));

    /**
     * The field is declared as RegistryObject<BlockItem> while the supplier builds an
     * ItemPotionsJar. This compiles only because ItemPotionsJar is a BlockItem subtype that takes
     * the same block and Properties arguments. Callers that need its own members must cast, unlike
     * BUILDING_WAND, whose field carries the subclass type. It passes 1 to m_41487_.
     */
    public static final RegistryObject<BlockItem> POTIONS_JAR = ITEMS.register("potions_jar",
            () -> new ItemPotionsJar(BlockInit.potions_jar.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(1)));

    /**
     * toilet is the only plain BlockItem that passes 1 to m_41487_. The value is set per entry, so
     * changing it here affects no other item.
     */
    public static final RegistryObject<BlockItem> TOILET = ITEMS.register("toilet",
            () -> new BlockItem(BlockInit.toilet.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(1)));

    /**
     * From ice_container to pig_liver, all ten entries pass 64 to m_41487_ explicitly rather than
     * relying on what Item.Properties starts with.
     */
    public static final RegistryObject<BlockItem> ICE_CONTAINER = ITEMS.register("ice_container",
            () -> new BlockItem(BlockInit.ice_container.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));
    /**
     * ice_container_top is registered as an item of its own alongside ice_container, so both
     * BlockInit blocks can be held and placed directly.
     */
    public static final RegistryObject<BlockItem> ICE_CONTAINER_TOP = ITEMS.register("ice_container_top",
            () -> new BlockItem(BlockInit.ice_container_top.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));

    public static final RegistryObject<BlockItem> ICE_CUP = ITEMS.register("ice_cup",
            () -> new BlockItem(BlockInit.ice_cup.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));

    public static final RegistryObject<BlockItem> MONEY_BOWL = ITEMS.register("money_bowl",
            () -> new BlockItem(BlockInit.money_bowl.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));

    public static final RegistryObject<BlockItem> ICE_WAFFLE_HOLDER = ITEMS.register("ice_waffle_holder",
            () -> new BlockItem(BlockInit.ice_waffle_holder.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));
    public static final RegistryObject<BlockItem> ICE_PLATE = ITEMS.register("ice_plate",
            () -> new BlockItem(BlockInit.ice_plate.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));
    public static final RegistryObject<BlockItem> ICE_COFFEE = ITEMS.register("ice_coffee",
            () -> new BlockItem(BlockInit.ice_coffee.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));

    /**
     * blood_puddle, pig_heart and pig_liver each wrap the BlockInit block of the same name, so
     * using the held item places that block.
     */
    public static final RegistryObject<BlockItem> BLOOD_PUDDLE = ITEMS.register("blood_puddle",
            () -> new BlockItem(BlockInit.blood_puddle.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));
    public static final RegistryObject<BlockItem> PIG_HEART = ITEMS.register("pig_heart",
            () -> new BlockItem(BlockInit.pig_heart.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));
    public static final RegistryObject<BlockItem> PIG_LIVER = ITEMS.register("pig_liver",
            () -> new BlockItem(BlockInit.pig_liver.get(), new Item.Properties().m_41491_(JCSlabs.CREATIVE_TAB).m_41487_(64)));
}
