/*
 * Creates and registers the block-entity types for seven blocks when Forge fires the mod-bus
 * registry event for TileEntityType. For each one, registerTE builds a type from the entity's
 * constructor and the matching block held in BlockInit. It names the type under "jcslabs" through
 * buildType, stores it in the public static field of the same name, and then registers it. Other
 * code reads those fields, so they stay null until the event has run.
 */
package com.weltano.init;

import com.weltano.jcslabs.tileentity.TileEntityAdvancedBookshelf;
import com.weltano.jcslabs.tileentity.TileEntityBrewingCauldron;
import com.weltano.jcslabs.tileentity.TileEntityCookingBakingBoard;
import com.weltano.jcslabs.tileentity.TileEntityCookingPan;
import com.weltano.jcslabs.tileentity.TileEntityCookingStove;
import com.weltano.jcslabs.tileentity.TileEntityCookingSupplyPlate;
import com.weltano.jcslabs.tileentity.TileEntityWaypoint;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@ObjectHolder("jcslabs")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "jcslabs")
public class TileEntityInit {

    public static TileEntityType<TileEntityAdvancedBookshelf> advanced_bookshelf;
    public static TileEntityType<TileEntityBrewingCauldron> brewing_cauldron;

    public static TileEntityType<TileEntityCookingSupplyPlate> cooking_supply_plate;
    public static TileEntityType<TileEntityCookingBakingBoard> cooking_baking_board;
    public static TileEntityType<TileEntityCookingPan> cooking_pan;
    public static TileEntityType<TileEntityCookingStove> cooking_stove;

    public static TileEntityType<TileEntityWaypoint> waypoint;

    /**
     * Sets the registry name to jcslabs:id on the given object and returns that same object, so
     * building and naming fit in one expression. The result is typed with a wildcard, which is why
     * each caller casts it back.
     */
    private static TileEntityType<?> buildType(String id, TileEntityType<?> type) {
        type.setRegistryName("jcslabs", id);
        return type;
    }

    /**
     * Runs once per registry event on the mod bus. Each type is built with its block from
     * BlockInit, so those block fields must already be set; Forge fires the block registry event
     * before this one. Each field is assigned before it is registered, so the stored object and
     * the registered object are the same instance.
     */
    @SubscribeEvent
    public static void registerTE(RegistryEvent.Register<TileEntityType<?>> evt) {
        advanced_bookshelf = (TileEntityType<TileEntityAdvancedBookshelf>)buildType("advanced_bookshelf",TileEntityType.Builder.func_223042_a(TileEntityAdvancedBookshelf::new, new Block[]{BlockInit.advanced_bookshelf}).func_206865_a(null));
        evt.getRegistry().register(advanced_bookshelf);
        brewing_cauldron = (TileEntityType<TileEntityBrewingCauldron>)buildType("brewing_cauldron", TileEntityType.Builder.func_223042_a(TileEntityBrewingCauldron::new, new Block[]{BlockInit.brewing_cauldron}).func_206865_a(null));
        evt.getRegistry().register(brewing_cauldron);

        cooking_supply_plate = (TileEntityType<TileEntityCookingSupplyPlate>) buildType("cooking_supply_plate", TileEntityType.Builder.func_223042_a(TileEntityCookingSupplyPlate::new, new Block[]{BlockInit.cooking_supply_plate}).func_206865_a(null));
        evt.getRegistry().register(cooking_supply_plate);
        cooking_baking_board = (TileEntityType<TileEntityCookingBakingBoard>) buildType("cooking_baking_board", TileEntityType.Builder.func_223042_a(TileEntityCookingBakingBoard::new, new Block[]{BlockInit.cooking_baking_board}).func_206865_a(null));
        evt.getRegistry().register(cooking_baking_board);
        cooking_pan = (TileEntityType<TileEntityCookingPan>) buildType("cooking_pan", TileEntityType.Builder.func_223042_a(TileEntityCookingPan::new, new Block[]{BlockInit.cooking_pan}).func_206865_a(null));
        evt.getRegistry().register(cooking_pan);
        cooking_stove = (TileEntityType<TileEntityCookingStove>) buildType("cooking_stove", TileEntityType.Builder.func_223042_a(TileEntityCookingStove::new, new Block[]{BlockInit.cooking_stove}).func_206865_a(null));
        evt.getRegistry().register(cooking_stove);

        waypoint = (TileEntityType<TileEntityWaypoint>) buildType("waypoint", TileEntityType.Builder.func_223042_a(TileEntityWaypoint::new, new Block[]{BlockInit.waypoint}).func_206865_a(null));
        evt.getRegistry().register(waypoint);
    }

}
