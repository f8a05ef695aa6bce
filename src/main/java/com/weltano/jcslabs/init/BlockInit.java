/*
 * Declares every block in the "jcslabs" namespace through one Forge DeferredRegister. Each block
 * is a public static RegistryObject built from a supplier lambda, so nothing is constructed when
 * the class loads. The suppliers run only when the register has been attached to the mod event bus
 * and the block registry event fires; after that each RegistryObject resolves to its single
 * instance. Every entry pairs a block class (the project's own Block* types, vanilla SlabBlock or
 * StairBlock, or plain Block) with a BlockBehaviour.Properties chain. The two static helpers at
 * the end are passed into several of those chains as method references, so editing them changes
 * every block that names them.
 */
package com.weltano.jcslabs.init;

import com.weltano.jcslabs.blocks.BlockAdvancedBookshelf;
import com.weltano.jcslabs.blocks.BlockAgedStone;
import com.weltano.jcslabs.blocks.BlockAltar;
import com.weltano.jcslabs.blocks.BlockAmbo;
import com.weltano.jcslabs.blocks.BlockBench;
import com.weltano.jcslabs.blocks.BlockBloodPuddle;
import com.weltano.jcslabs.blocks.BlockBookpile;
import com.weltano.jcslabs.blocks.BlockBrewingCauldron;
import com.weltano.jcslabs.blocks.BlockBroom;
import com.weltano.jcslabs.blocks.BlockCeiling;
import com.weltano.jcslabs.blocks.BlockChurchBench;
import com.weltano.jcslabs.blocks.BlockCookingBakingBoard;
import com.weltano.jcslabs.blocks.BlockCookingPan;
import com.weltano.jcslabs.blocks.BlockCookingStove;
import com.weltano.jcslabs.blocks.BlockCookingSupplyPlate;
import com.weltano.jcslabs.blocks.BlockFallingSlab;
import com.weltano.jcslabs.blocks.BlockFloatingCandles;
import com.weltano.jcslabs.blocks.BlockFork;
import com.weltano.jcslabs.blocks.BlockGrassSlab;
import com.weltano.jcslabs.blocks.BlockIceCoffee;
import com.weltano.jcslabs.blocks.BlockIceContainer;
import com.weltano.jcslabs.blocks.BlockIceContainerTop;
import com.weltano.jcslabs.blocks.BlockIceCup;
import com.weltano.jcslabs.blocks.BlockIcePlate;
import com.weltano.jcslabs.blocks.BlockIceWaffleHolder;
import com.weltano.jcslabs.blocks.BlockInvisibleLight;
import com.weltano.jcslabs.blocks.BlockLetter;
import com.weltano.jcslabs.blocks.BlockLightDummy;
import com.weltano.jcslabs.blocks.BlockMoneyBowl;
import com.weltano.jcslabs.blocks.BlockMonstranz;
import com.weltano.jcslabs.blocks.BlockNewspaper;
import com.weltano.jcslabs.blocks.BlockOwlBase;
import com.weltano.jcslabs.blocks.BlockPigHeart;
import com.weltano.jcslabs.blocks.BlockPigLiver;
import com.weltano.jcslabs.blocks.BlockPlate;
import com.weltano.jcslabs.blocks.BlockPotionsJar;
import com.weltano.jcslabs.blocks.BlockSawtable;
import com.weltano.jcslabs.blocks.BlockSedilien;
import com.weltano.jcslabs.blocks.BlockSlab;
import com.weltano.jcslabs.blocks.BlockStoneArch;
import com.weltano.jcslabs.blocks.BlockStoneArchHalf;
import com.weltano.jcslabs.blocks.BlockStoneGlassArch;
import com.weltano.jcslabs.blocks.BlockToilet;
import com.weltano.jcslabs.blocks.BlockWaypoint;
import com.weltano.jcslabs.blocks.ModifiableSlabBlock;
import com.weltano.jcslabs.blocks.SlabBlockLoweredDirt;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry handles. Other code reaches a block by calling get() on one of these
 * fields, and that is valid only after the register has run, so reading a field during class
 * loading or too early in mod setup fails.
 */
public class BlockInit {
	/**
	 * The "jcslabs" namespace prefixes every name registered below, so "stone_slab" becomes
	 * jcslabs:stone_slab. Names must be valid lowercase resource paths and unique within this
	 * register, because a repeated name is rejected when it is registered. BLOCKS must be
	 * registered on the mod event bus exactly once, or none of the suppliers below ever runs.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"jcslabs");

	//@formatter:off
	
	//Slabs
	public static final RegistryObject<Block> stone_slab = BLOCKS.register("stone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	/**
	 * Identical to the stone_slab chain above except that the first m_60913_ argument is 2.0
	 * instead of 1.5. That is the only thing separating the two entries here; the block class is
	 * the same.
	 */
	public static final RegistryObject<Block> smooth_stone_slab = BLOCKS.register("smooth_stone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	/**
	 * This entry and the next three, through cracked_stone_brick_slab, copy the stone_slab chain
	 * exactly. Only the registry name distinguishes them, and each supplier still builds its own
	 * separate BlockSlab instance.
	 */
	public static final RegistryObject<Block> stone_brick_slab = BLOCKS.register("stone_brick_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> mossy_stone_brick_slab = BLOCKS.register("mossy_stone_brick_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> chiseled_stone_brick_slab = BLOCKS.register("chiseled_stone_brick_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> cracked_stone_brick_slab = BLOCKS.register("cracked_stone_brick_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	/**
	 * Switches to the two-argument m_60944_ so a MaterialColor (f_76400_) is given alongside the
	 * material, and uses the single-argument m_60978_(0.8F) where the stone entries call m_60913_.
	 */
	public static final RegistryObject<Block> sand_stone_slab = BLOCKS.register("sand_stone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76400_).m_60999_().m_60978_(0.8F)));
	/**
	 * Of the four sand stone slabs, this is the only one that calls m_60913_(2.0F, 6.0F). The cut
	 * and chiseled variants below keep the same single m_60978_(0.8F) call as sand_stone_slab.
	 */
	public static final RegistryObject<Block> smooth_sand_stone_slab = BLOCKS.register("smooth_sand_stone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76400_).m_60999_().m_60913_(2.0F, 6.0F)));
	public static final RegistryObject<Block> cut_sand_stone_slab = BLOCKS.register("cut_sand_stone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76400_).m_60999_().m_60978_(0.8F)));
	public static final RegistryObject<Block> chiseled_sand_stone_slab = BLOCKS.register("chiseled_sand_stone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76400_).m_60999_().m_60978_(0.8F)));
	/**
	 * The cobblestone pair matches smooth_stone_slab's chain, with 2.0 as the first m_60913_
	 * argument rather than the 1.5 used by stone and stone bricks.
	 */
	public static final RegistryObject<Block> cobblestone_slab = BLOCKS.register("cobblestone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	public static final RegistryObject<Block> mossy_cobblestone_slab = BLOCKS.register("mossy_cobblestone_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));

	/**
	 * All eight deepslate slabs share material f_76278_ and colour f_164534_. Only this one passes
	 * 3.0 as the first m_60913_ argument; the rest pass 3.5. This one and cobbled_deepslate_slab
	 * share sound f_154677_.
	 */
	public static final RegistryObject<Block> deepslate_slab = BLOCKS.register("deepslate_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154677_)));
	public static final RegistryObject<Block> cobbled_deepslate_slab = BLOCKS.register("cobbled_deepslate_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154677_)));
	/**
	 * The only deepslate slab that uses sound f_154680_.
	 */
	public static final RegistryObject<Block> polished_deepslate_slab = BLOCKS.register("polished_deepslate_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154680_)));
	/**
	 * Tiles and cracked tiles share sound f_154679_, so changing one without the other makes the
	 * pair sound different.
	 */
	public static final RegistryObject<Block> deepslate_tiles_slab = BLOCKS.register("deepslate_tiles_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154679_)));
	/**
	 * Bricks, chiseled and cracked bricks all use sound f_154678_.
	 */
	public static final RegistryObject<Block> deepslate_bricks_slab = BLOCKS.register("deepslate_bricks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154678_)));
	public static final RegistryObject<Block> chiseled_deepslate_slab = BLOCKS.register("chiseled_deepslate_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154678_)));
	public static final RegistryObject<Block> cracked_deepslate_tiles_slab = BLOCKS.register("cracked_deepslate_tiles_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154679_)));
	public static final RegistryObject<Block> cracked_deepslate_bricks_slab = BLOCKS.register("cracked_deepslate_bricks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_164534_).m_60999_().m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_154678_)));

	/**
	 * The log slabs drop the m_60999_ call that every stone slab has, and use a single
	 * m_60978_(2.0F). Each wood gets its own MaterialColor; birch reuses f_76400_, the same
	 * constant as the sand stone slabs.
	 */
	public static final RegistryObject<Block> oak_log_slab = BLOCKS.register("oak_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> dark_oak_log_slab = BLOCKS.register("dark_oak_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> jungle_log_slab = BLOCKS.register("jungle_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76408_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> spruce_log_slab = BLOCKS.register("spruce_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76370_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> acacia_log_slab = BLOCKS.register("acacia_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76413_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> birch_log_slab = BLOCKS.register("birch_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76400_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));

	/**
	 * Each stripped log slab has a chain identical to the unstripped log slab of the same wood
	 * above it, including the colour constant. Only the registry name differs.
	 */
	public static final RegistryObject<Block> stripped_oak_log_slab = BLOCKS.register("stripped_oak_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> stripped_dark_oak_log_slab = BLOCKS.register("stripped_dark_oak_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> stripped_jungle_log_slab = BLOCKS.register("stripped_jungle_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76408_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> stripped_spruce_log_slab = BLOCKS.register("stripped_spruce_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76370_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> stripped_acacia_log_slab = BLOCKS.register("stripped_acacia_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76413_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> stripped_birch_log_slab = BLOCKS.register("stripped_birch_log_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76400_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));

	/**
	 * The plank slabs keep the wood material, colours and sound of the log slabs but replace
	 * m_60978_(2.0F) with m_60913_(2.0F, 3.0F).
	 */
	public static final RegistryObject<Block> oak_planks_slab = BLOCKS.register("oak_planks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> dark_oak_planks_slab = BLOCKS.register("dark_oak_planks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> jungle_planks_slab = BLOCKS.register("jungle_planks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76408_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> spruce_planks_slab = BLOCKS.register("spruce_planks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76370_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> acacia_planks_slab = BLOCKS.register("acacia_planks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76413_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> birch_planks_slab = BLOCKS.register("birch_planks_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76400_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));

	/**
	 * Stone-material slabs with an explicit colour: both andesite entries use f_76409_, both
	 * granite entries f_76408_ (also used by the jungle wood slabs), and both diorite entries
	 * f_76412_. Apart from the colour, all six match the stone_slab chain.
	 */
	public static final RegistryObject<Block> andesite_slab = BLOCKS.register("andesite_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> polished_andesite_slab = BLOCKS.register("polished_andesite_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> granite_slab = BLOCKS.register("granite_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76408_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> polished_granite_slab = BLOCKS.register("polished_granite_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76408_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> diorite_slab = BLOCKS.register("diorite_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76412_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final RegistryObject<Block> polished_diorite_slab = BLOCKS.register("polished_diorite_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76412_).m_60999_().m_60913_(1.5F, 6.0F)));

	/**
	 * This glass chain (material f_76275_, 0.3, sound f_56744_, m_60955_, then m_60971_ with
	 * BlockInit::never) is repeated exactly by glass_slab, glass_stairs, potions_jar,
	 * ice_container_top and ice_cup. Here it feeds BlockSlab, while glass_slab passes it to
	 * vanilla SlabBlock and glass_stairs to StairBlock, which also takes a default state read from
	 * a Blocks constant.
	 */
	public static final RegistryObject<Block> glass_vertical_slab = BLOCKS.register("glass_vertical_slab", () -> new BlockSlab(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60971_(BlockInit::never)));
	
	//Custom Block Slabs
	public static final RegistryObject<Block> glass_slab = BLOCKS.register("glass_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60971_(BlockInit::never)));
	/**
	 * Like glass_slab above, this uses vanilla SlabBlock rather than BlockSlab. Its chain is
	 * identical to cracked_stone_brick_slab's, so the two names produce blocks that differ only in
	 * class.
	 */
	public static final RegistryObject<Block> cracked_stone_brick_slab_h = BLOCKS.register("cracked_stone_brick_slab_h", () -> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));

	/**
	 * BlockFallingSlab takes an int literal before the properties, and each falling slab passes a
	 * different one. Both falling slabs use material f_76317_ but differ in colour, in the
	 * m_60978_ value (0.6 here) and in sound.
	 */
	public static final RegistryObject<Block> gravel_slab = BLOCKS.register("gravel_slab", () -> new BlockFallingSlab(0xFF807C7B, BlockBehaviour.Properties.m_60944_(Material.f_76317_, MaterialColor.f_76409_).m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
	/**
	 * Passes its own int literal and properties: colour f_76400_, 0.5 and sound f_56746_, where
	 * gravel_slab has f_76409_, 0.6 and f_56739_.
	 */
	public static final RegistryObject<Block> sand_slab = BLOCKS.register("sand_slab", () -> new BlockFallingSlab(0xDBD3A0, BlockBehaviour.Properties.m_60944_(Material.f_76317_, MaterialColor.f_76400_).m_60978_(0.5F).m_60918_(SoundType.f_56746_)));

	/**
	 * Both lowered-dirt slabs use SlabBlockLoweredDirt with material f_76314_. Farmland takes 0.6
	 * with sound f_56739_, while path_slab takes 0.65 with sound f_56740_.
	 */
	public static final RegistryObject<Block> farmland_slab = BLOCKS.register("farmland_slab", () -> new SlabBlockLoweredDirt(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
	public static final RegistryObject<Block> path_slab = BLOCKS.register("path_slab", () -> new SlabBlockLoweredDirt(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60978_(0.65F).m_60918_(SoundType.f_56740_)));

	/**
	 * Dirt and coarse dirt slabs build ModifiableSlabBlock from identical chains, so only their
	 * names and any name-keyed data set them apart.
	 */
	public static final RegistryObject<Block> dirt_slab = BLOCKS.register("dirt_slab", () -> new ModifiableSlabBlock(BlockBehaviour.Properties.m_60944_(Material.f_76314_, MaterialColor.f_76408_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
	public static final RegistryObject<Block> coarse_dirt_slab = BLOCKS.register("coarse_dirt_slab", () -> new ModifiableSlabBlock(BlockBehaviour.Properties.m_60944_(Material.f_76314_, MaterialColor.f_76408_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
	/**
	 * The only entry using material f_76315_, and the only one whose chain calls m_60977_.
	 */
	public static final RegistryObject<Block> grass_slab = BLOCKS.register("grass_slab", () -> new BlockGrassSlab(BlockBehaviour.Properties.m_60939_(Material.f_76315_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
	
	//Stairs
	public static final RegistryObject<Block> glass_stairs = BLOCKS.register("glass_stairs", () -> new StairBlock(Blocks.f_50058_.m_49966_(), BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60971_(BlockInit::never)));

	
	//Utility Blocks
	public static final RegistryObject<Block> ceiling = BLOCKS.register("ceiling", () -> new BlockCeiling(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(1.5F, 6.0F)));
	/**
	 * m_60953_ receives BlockInit::lightLevel, which maps every state of this block to 14. The
	 * extra m_60910_ call appears elsewhere only on blood_puddle.
	 */
	public static final RegistryObject<Block> invisible_light = BLOCKS.register("invisible_light", () -> new BlockInvisibleLight(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(0.5F, 1.5F).m_60910_().m_60953_(BlockInit::lightLevel)));
	/**
	 * Shares the lightLevel function with invisible_light, so both always get the same value of
	 * 14. Its m_60913_(1.5F, 6.0F) matches the ceiling entry above.
	 */
	public static final RegistryObject<Block> light_dummy = BLOCKS.register("light_dummy", () -> new BlockLightDummy(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(1.5F, 6.0F).m_60953_(BlockInit::lightLevel)));	
	/**
	 * Passes 0.0 for both m_60913_ arguments; no other entry here does.
	 */
	public static final RegistryObject<Block> floating_candles = BLOCKS.register("floating_candles", () -> new BlockFloatingCandles(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60913_(0.0F, 0.0F).m_60918_(SoundType.f_56736_)));
	/**
	 * letter, newspaper and book_pile all use material f_76310_ with m_60913_(0.5F, 0.5F) and
	 * sound f_56754_; only the block class differs.
	 */
	public static final RegistryObject<Block> letter = BLOCKS.register("letter", () -> new BlockLetter(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60913_(0.5F, 0.5F).m_60918_(SoundType.f_56754_)));
	public static final RegistryObject<Block> newspaper = BLOCKS.register("newspaper", () -> new BlockNewspaper(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60913_(0.5F, 0.5F).m_60918_(SoundType.f_56754_)));
	/**
	 * Wood-material entry with both m_60913_ arguments set to 1.5.
	 */
	public static final RegistryObject<Block> owl_base = BLOCKS.register("owl_base", () -> new BlockOwlBase(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(1.5F, 1.5F).m_60918_(SoundType.f_56736_)));
	/**
	 * Same material, colour and sound as owl_base but with 0.5 for both m_60913_ arguments.
	 */
	public static final RegistryObject<Block> broom = BLOCKS.register("broom", () -> new BlockBroom(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(0.5F, 0.5F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> book_pile = BLOCKS.register("book_pile", () -> new BlockBookpile(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60913_(0.5F, 0.5F).m_60918_(SoundType.f_56754_)));
	/**
	 * stone_arch, stone_arch_half and aged_stone share one chain: material f_76278_, m_60999_,
	 * m_60913_(1.5F, 6.0F) and sound f_56742_.
	 */
	public static final RegistryObject<Block> stone_arch = BLOCKS.register("stone_arch", () -> new BlockStoneArch(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<Block> stone_arch_half = BLOCKS.register("stone_arch_half", () -> new BlockStoneArchHalf(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_)));
	/**
	 * Keeps the arch's numbers and sound but uses material f_76275_ and omits m_60999_, unlike the
	 * other arch pieces.
	 */
	public static final RegistryObject<Block> stone_glass_arch = BLOCKS.register("stone_glass_arch", () -> new BlockStoneGlassArch(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<Block> aged_stone = BLOCKS.register("aged_stone", () -> new BlockAgedStone(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_)));
	
	/**
	 * Takes the same chain as the plank slabs' oak entry (colour f_76411_, m_60913_(2.0F, 3.0F),
	 * sound f_56736_), fed to BlockBench.
	 */
	public static final RegistryObject<Block> stripped_dark_oak_log_bench = BLOCKS.register("stripped_dark_oak_log_bench", () -> new BlockBench(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	/**
	 * Material f_76279_ with colour f_76366_, m_60978_(3.0F) and sound f_56743_.
	 */
	public static final RegistryObject<Block> plate = BLOCKS.register("plate", () -> new BlockPlate(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76366_).m_60999_().m_60978_(3.0F).m_60999_().m_60918_(SoundType.f_56743_)));
	/**
	 * All six advanced bookshelf entries build BlockAdvancedBookshelf from exactly the same chain,
	 * including colour f_76411_ and the m_60955_ call. In this file only the registry name tells
	 * them apart.
	 */
	public static final RegistryObject<Block> advanced_bookshelf = BLOCKS.register("advanced_bookshelf", () -> new BlockAdvancedBookshelf(BlockBehaviour.Properties.m_60944_(Material.f_76275_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> advanced_bookshelf_spruce_planks = BLOCKS.register("advanced_bookshelf_spruce_planks", () -> new BlockAdvancedBookshelf(BlockBehaviour.Properties.m_60944_(Material.f_76275_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> advanced_bookshelf_oak_planks = BLOCKS.register("advanced_bookshelf_oak_planks", () -> new BlockAdvancedBookshelf(BlockBehaviour.Properties.m_60944_(Material.f_76275_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> advanced_bookshelf_birch_planks = BLOCKS.register("advanced_bookshelf_birch_planks", () -> new BlockAdvancedBookshelf(BlockBehaviour.Properties.m_60944_(Material.f_76275_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> advanced_bookshelf_jungle_planks = BLOCKS.register("advanced_bookshelf_jungle_planks", () -> new BlockAdvancedBookshelf(BlockBehaviour.Properties.m_60944_(Material.f_76275_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> advanced_bookshelf_acacia_planks = BLOCKS.register("advanced_bookshelf_acacia_planks", () -> new BlockAdvancedBookshelf(BlockBehaviour.Properties.m_60944_(Material.f_76275_, MaterialColor.f_76411_).m_60955_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));

	/**
	 * Material f_76279_ with colour f_76419_; no other entry uses that colour.
	 */
	public static final RegistryObject<Block> brewing_cauldron = BLOCKS.register("brewing_cauldron", () -> new BlockBrewingCauldron(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76419_).m_60999_().m_60978_(2.0F).m_60918_(SoundType.f_56743_)));
	/**
	 * The cooking group mixes two materials. The supply plate, pan and stove use f_76279_ with
	 * m_60999_, and the pan and stove share colour f_76384_ and 1.0. The baking board below is the
	 * one wood-material entry among them.
	 */
	public static final RegistryObject<Block> cooking_supply_plate = BLOCKS.register("cooking_supply_plate", () -> new BlockCookingSupplyPlate(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76366_).m_60999_().m_60978_(2.0F).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> cooking_baking_board = BLOCKS.register("cooking_baking_board", () -> new BlockCookingBakingBoard(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> cooking_pan = BLOCKS.register("cooking_pan", () -> new BlockCookingPan(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76384_).m_60999_().m_60978_(1.0F).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> cooking_stove = BLOCKS.register("cooking_stove", () -> new BlockCookingStove(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76384_).m_60999_().m_60978_(1.0F).m_60918_(SoundType.f_56743_)));
	
	/**
	 * sawtable and fork both use material f_76279_ with 1.0 and sound f_56743_; only fork adds
	 * m_60999_.
	 */
	public static final RegistryObject<Block> sawtable = BLOCKS.register("sawtable", () -> new BlockSawtable(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.0F).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> fork = BLOCKS.register("fork", () -> new BlockFork(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60999_().m_60978_(1.0F).m_60918_(SoundType.f_56743_)));

	/**
	 * ambo and altar use identical chains. In the same group, sedilien and church_bench are
	 * likewise identical wood chains, each fed to its own block class.
	 */
	public static final RegistryObject<Block> ambo = BLOCKS.register("ambo", () -> new BlockAmbo(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_).m_60999_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_)));
	/**
	 * Metal-style chain shared with plate's material and colour (f_76279_, f_76366_), but using
	 * m_60913_(1.5F, 6.0F) instead of m_60978_(3.0F).
	 */
	public static final RegistryObject<Block> monstranz = BLOCKS.register("monstranz", () -> new BlockMonstranz(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76366_).m_60999_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> sedilien = BLOCKS.register("sedilien", () -> new BlockSedilien(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> church_bench = BLOCKS.register("church_bench", () -> new BlockChurchBench(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> altar = BLOCKS.register("altar", () -> new BlockAltar(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_).m_60999_().m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_56742_)));

	/**
	 * Uses the shared glass chain from glass_vertical_slab unchanged, so it also receives the
	 * never predicate.
	 */
	public static final RegistryObject<Block> potions_jar = BLOCKS.register("potions_jar", () -> new BlockPotionsJar(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60971_(BlockInit::never)));
	/**
	 * The only entry built on material f_164531_ and sound f_154654_.
	 */
	public static final RegistryObject<Block> toilet = BLOCKS.register("toilet", () -> new BlockToilet(BlockBehaviour.Properties.m_60939_(Material.f_164531_).m_60978_(1.3F).m_60918_(SoundType.f_154654_)));
	/**
	 * Calls m_60955_ but, unlike the glass-chain entries, passes no m_60971_ predicate and sets no
	 * sound.
	 */
	public static final RegistryObject<Block> ice_container = BLOCKS.register("ice_container", () -> new BlockIceContainer(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76409_).m_60999_().m_60978_(2.0F).m_60955_()));
	/**
	 * The top part gets the full glass chain with never, while ice_container above uses a
	 * different material and omits that predicate.
	 */
	public static final RegistryObject<Block> ice_container_top = BLOCKS.register("ice_container_top", () -> new BlockIceContainerTop(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60971_(BlockInit::never)));
	public static final RegistryObject<Block> ice_cup = BLOCKS.register("ice_cup", () -> new BlockIceCup(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60971_(BlockInit::never)));
	public static final RegistryObject<Block> money_bowl = BLOCKS.register("money_bowl", () -> new BlockMoneyBowl(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<Block> ice_waffle_holder = BLOCKS.register("ice_waffle_holder", () -> new BlockIceWaffleHolder(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	/**
	 * The only entry that constructs a plain Block, so it has no custom behaviour class;
	 * everything about it comes from this properties chain, which matches money_bowl's and
	 * ice_waffle_holder's.
	 */
	public static final RegistryObject<Block> ice_waffle = BLOCKS.register("ice_waffle", () -> new Block(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	/**
	 * The same chain as the glass entries except for sound f_154660_, and it still passes never.
	 */
	public static final RegistryObject<Block> ice_plate = BLOCKS.register("ice_plate", () -> new BlockIcePlate(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_154660_).m_60955_().m_60971_(BlockInit::never)));
	/**
	 * Shares the glass material, 0.3 and sound, but drops both m_60955_ and the never predicate
	 * that the neighbouring ice cup and plate carry.
	 */
	public static final RegistryObject<Block> ice_coffee = BLOCKS.register("ice_coffee", () -> new BlockIceCoffee(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_)));
	/**
	 * The only chain ending in m_60966_, and one of two entries, along with invisible_light, that
	 * calls m_60910_.
	 */
	public static final RegistryObject<Block> blood_puddle = BLOCKS.register("blood_puddle", () -> new BlockBloodPuddle(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.3F).m_60918_(SoundType.f_56751_).m_60910_().m_60966_()));
	/**
	 * pig_heart and pig_liver use identical chains with sound f_56751_, the same sound as
	 * blood_puddle.
	 */
	public static final RegistryObject<Block> pig_heart = BLOCKS.register("pig_heart", () -> new BlockPigHeart(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56751_)));
	public static final RegistryObject<Block> pig_liver = BLOCKS.register("pig_liver", () -> new BlockPigLiver(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56751_)));

	/**
	 * Material f_76279_ with 1.0 and sound f_56742_, without m_60999_.
	 */
	public static final RegistryObject<Block> waypoint = BLOCKS.register("waypoint", () -> new BlockWaypoint(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.0F).m_60918_(SoundType.f_56742_)));
	//@formatter:on

	public static int lightLevel(BlockState state) {
		// The state argument is ignored, so every state of every block that names this function
		// (invisible_light and light_dummy) gets 14. The method must keep the BlockState-to-int
		// shape that m_60953_ expects, and changing the constant changes both blocks at once.
		return 14;
	}

	/**
	 * Its three-argument shape matches the predicate that m_60971_ expects. It returns false for
	 * any state, getter and position, so each of the seven entries that pass it gets the same
	 * fixed answer. It is private because it is only referenced here through method references
	 * inside the register calls.
	 */
	private static boolean never(BlockState state, BlockGetter reader, BlockPos pos) {
		return false;
	}
}
