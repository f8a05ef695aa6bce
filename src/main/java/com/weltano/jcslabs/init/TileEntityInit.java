/*
 * Registers fifteen block entity types in a deferred "jcslabs" registry. Each pairs a constructor
 * reference with the block or blocks from BlockInit it belongs to. Every supplier calls
 * BlockInit's RegistryObject.get() only when this registry fires, so the blocks must already be
 * registered by then. Every builder ends with m_58966_(null).
 */
package com.weltano.jcslabs.init;

import com.weltano.jcslabs.tileentity.TileEntityAdvancedBookshelf;
import com.weltano.jcslabs.tileentity.TileEntityAmbo;
import com.weltano.jcslabs.tileentity.TileEntityBrewingCauldron;
import com.weltano.jcslabs.tileentity.TileEntityCookingBakingBoard;
import com.weltano.jcslabs.tileentity.TileEntityCookingPan;
import com.weltano.jcslabs.tileentity.TileEntityCookingStove;
import com.weltano.jcslabs.tileentity.TileEntityCookingSupplyPlate;
import com.weltano.jcslabs.tileentity.TileEntityIceContainer;
import com.weltano.jcslabs.tileentity.TileEntityIceContainerTop;
import com.weltano.jcslabs.tileentity.TileEntityIceCup;
import com.weltano.jcslabs.tileentity.TileEntityIcePlate;
import com.weltano.jcslabs.tileentity.TileEntityPotionsJar;
import com.weltano.jcslabs.tileentity.TileEntitySawtable;
import com.weltano.jcslabs.tileentity.TileEntityToilet;
import com.weltano.jcslabs.tileentity.TileEntityWaypoint;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TileEntityInit {
	/**
	 * Must be registered after the block registry, because each supplier below reads blocks
	 * through BlockInit's RegistryObjects.
	 */
	public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "jcslabs");

	/**
	 * The only entry tied to several blocks: the base bookshelf plus five plank variants. A new
	 * variant block has to appear in this array to share the type.
	 */
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityAdvancedBookshelf>> advanced_bookshelf = TILE_ENTITIES.register(
			"advanced_bookshelf",
			() ->
					BlockEntityType.Builder.m_155273_(
							TileEntityAdvancedBookshelf::new,
							new Block[]{
									BlockInit.advanced_bookshelf.get(),
									BlockInit.advanced_bookshelf_spruce_planks.get(),
									BlockInit.advanced_bookshelf_oak_planks.get(),
									BlockInit.advanced_bookshelf_birch_planks.get(),
									BlockInit.advanced_bookshelf_jungle_planks.get(),
									BlockInit.advanced_bookshelf_acacia_planks.get()
							}
					).m_58966_(null)
	);

	/**
	 * The annotation on each entry silences the constant-condition warning raised by passing null
	 * to m_58966_.
	 */
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityBrewingCauldron>> brewing_cauldron = TILE_ENTITIES.register("brewing_cauldron", () -> BlockEntityType.Builder.m_155273_(TileEntityBrewingCauldron::new, BlockInit.brewing_cauldron.get()).m_58966_(null));

	/**
	 * The four cooking entries each bind one constructor to one block of the same name. Their
	 * register names match the field names.
	 */
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityCookingSupplyPlate>> cooking_supply_plate = TILE_ENTITIES.register("cooking_supply_plate", () -> BlockEntityType.Builder.m_155273_(TileEntityCookingSupplyPlate::new, BlockInit.cooking_supply_plate.get()).m_58966_(null));
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityCookingBakingBoard>> cooking_baking_board = TILE_ENTITIES.register("cooking_baking_board", () -> BlockEntityType.Builder.m_155273_(TileEntityCookingBakingBoard::new, BlockInit.cooking_baking_board.get()).m_58966_(null));
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityCookingPan>> cooking_pan = TILE_ENTITIES.register("cooking_pan", () -> BlockEntityType.Builder.m_155273_(TileEntityCookingPan::new, BlockInit.cooking_pan.get()).m_58966_(null));
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityCookingStove>> cooking_stove = TILE_ENTITIES.register("cooking_stove", () -> BlockEntityType.Builder.m_155273_(TileEntityCookingStove::new, BlockInit.cooking_stove.get()).m_58966_(null));

	/**
	 * The single-block pattern continues: the constructor reference, then BlockInit's block of the
	 * same name, then m_58966_(null).
	 */
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityWaypoint>> waypoint = TILE_ENTITIES.register("waypoint", () -> BlockEntityType.Builder.m_155273_(TileEntityWaypoint::new, BlockInit.waypoint.get()).m_58966_(null));

	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntitySawtable>> sawtable = TILE_ENTITIES.register("sawtable", () -> BlockEntityType.Builder.m_155273_(TileEntitySawtable::new, BlockInit.sawtable.get()).m_58966_(null));

	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityAmbo>> ambo = TILE_ENTITIES.register("ambo", () -> BlockEntityType.Builder.m_155273_(TileEntityAmbo::new, BlockInit.ambo.get()).m_58966_(null));

	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityPotionsJar>> potions_jar = TILE_ENTITIES.register("potions_jar", () -> BlockEntityType.Builder.m_155273_(TileEntityPotionsJar::new, BlockInit.potions_jar.get()).m_58966_(null));

	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityToilet>> toilet = TILE_ENTITIES.register("toilet", () -> BlockEntityType.Builder.m_155273_(TileEntityToilet::new, BlockInit.toilet.get()).m_58966_(null));

	/**
	 * Both the container and its top part have separate types, each bound to its own block. So
	 * each of those blocks carries its own block entity.
	 */
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityIceContainer>> ice_container = TILE_ENTITIES.register("ice_container", () -> BlockEntityType.Builder.m_155273_(TileEntityIceContainer::new, BlockInit.ice_container.get()).m_58966_(null));
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityIceCup>> ice_cup = TILE_ENTITIES.register("ice_cup", () -> BlockEntityType.Builder.m_155273_(TileEntityIceCup::new, BlockInit.ice_cup.get()).m_58966_(null));
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityIceContainerTop>> ice_container_top = TILE_ENTITIES.register("ice_container_top", () -> BlockEntityType.Builder.m_155273_(TileEntityIceContainerTop::new, BlockInit.ice_container_top.get()).m_58966_(null));
	/**
	 * The last entry follows the same pattern. A new block entity type is added here in the same
	 * shape, with its block registered in BlockInit.
	 */
	@SuppressWarnings("ConstantConditions")
	public static RegistryObject<BlockEntityType<TileEntityIcePlate>> ice_plate = TILE_ENTITIES.register("ice_plate", () -> BlockEntityType.Builder.m_155273_(TileEntityIcePlate::new, BlockInit.ice_plate.get()).m_58966_(null));
}
