/*
 * Drives the ice-cream blocks through right-clicks, eating and block-entity saves. Three items
 * registered once under another namespace act as the scoops and the banana split. Each block test
 * calls put to place a block facing south on GROUND, then calls click with a held stack and a
 * point inside the block at POS. It checks the InteractionResult, how the held stack and the
 * player's inventory change, the block state and the block entity's contents. reloaded proves that
 * contents survive a save, and breakAndDrops counts the item entities that the contents leave when
 * the block at POS is replaced.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.blocks.BlockIceContainerTop;
import com.weltano.jcslabs.blocks.BlockIceCup;
import com.weltano.jcslabs.blocks.BlockIcePlate;
import com.weltano.jcslabs.blocks.BlockIceWaffleHolder;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityIceContainer;
import com.weltano.jcslabs.tileentity.TileEntityIceCup;
import com.weltano.jcslabs.tileentity.TileEntityIceCupBase;
import com.weltano.jcslabs.tileentity.TileEntityIcePlate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 12: ice container, ice cup, ice container top, ice plate, waffle holder and the foods. */
class IceCreamJobsTest extends JobTest {
    // The scoops and banana splits come from another food mod; the blocks know them by their item names.
    static final Item VANILLA = new Item(new Item.Properties()).setRegistryName("othermod", "vanillaicecreamitem");
    /**
     * Like VANILLA, this item is registered only in the BeforeAll method, and the blocks know it
     * only by its registry name.
     */
    static final Item CHOCOLATE = new Item(new Item.Properties()).setRegistryName("othermod", "chocolateicecreamitem");
    static final Item BANANA_SPLIT = new Item(new Item.Properties()).setRegistryName("othermod", "bananasplititem");
    /**
     * POS, derived from GROUND, is the cell where every click, state read and block-entity lookup
     * in this class happens.
     */
    static final BlockPos GROUND = new BlockPos(0, 64, 0), POS = GROUND.m_7494_();

    @BeforeAll
    static void otherModItems() {
        // This runs once, before any test in the class, so every test can click with all three
        // items.
        for (Item i : new Item[] {VANILLA, CHOCOLATE, BANANA_SPLIT}) ForgeRegistries.ITEMS.register(i);
    }

    /** Right-clicks the top of the block at POS at the point (x, y, z) within the block, holding held. */
    InteractionResult click(ItemStack held, double x, double y, double z) {
        // Tests read the count of the stack they passed in after the click, e.g. 5 vanilla
        // becoming 4, so the click must act on that same stack object.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The x, y and z values are offsets within the block, added to POS's coordinates, and the
        // hit is always on the UP face. For example, (0.75, 0.7, 0.5) is near the top of the east
        // half.
        return level.m_8055_(POS).m_60664_(level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(POS.m_123341_() + x, POS.m_123342_() + y, POS.m_123343_() + z), Direction.UP, POS, false));
    }

    /** Places the block on the ground; the player looks south, so the blocks face south. */
    void put(net.minecraft.world.level.block.Block block) {
        level.m_46597_(GROUND, Blocks.f_50069_.m_49966_());
        // This fails at once unless the block faces south, which every half and compartment rule
        // in the test comments assumes.
        assertSame(Direction.SOUTH, place(block, GROUND, Direction.UP).m_61143_(BlockIceCup.FACING));
    }

    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T be() { return (T) level.m_7702_(POS); }

    BlockState state() { return level.m_8055_(POS); }

    /**
     * Sums the counts of matching stacks in the first 36 inventory slots, where the items taken
     * from blocks are looked for.
     */
    int inInventory(Item item) {
        int n = 0;
        for (int i = 0; i < 36; i++) if (player.m_150109_().m_8020_(i).m_150930_(item)) n += player.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    /** Breaks the block at POS and counts what its contents dropped, per item (the block itself drops by its loot table). */
    java.util.Map<Item, Integer> breakAndDrops() {
        level.m_46597_(POS, Blocks.f_50016_.m_49966_());
        java.util.Map<Item, Integer> drops = new java.util.HashMap<>();
        // Every item entity in the level is counted and merged per item, so two separate single
        // waffles would show as waffle = 2.
        for (Object e : level.allEntities())
            if (e instanceof ItemEntity ie) drops.merge(ie.m_32055_().m_41720_(), ie.m_32055_().m_41613_(), Integer::sum);
        return drops;
    }

    /** A fresh block entity of the same type loaded from a save of the one at POS. */
    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T reloaded() {
        BlockEntity be = be();
        // A new block entity is built for the current block at POS and loaded from the existing
        // one's save data. The copy is not put into the level.
        BlockEntity copy = ((net.minecraft.world.level.block.EntityBlock) state().m_60734_()).m_142194_(POS, state());
        copy.m_142466_(be.m_187482_());
        return (T) copy;
    }

    // Facing south, the container's compartment 0 is the east half (x > 0.5), compartment 1 the west half.
    @Test
    void iceContainerFillsAndScoopsIntoWaffles() {
        put(BlockInit.ice_container.get());
        ItemStack vanilla = new ItemStack(VANILLA, 5), chocolate = new ItemStack(CHOCOLATE, 10), waffles = new ItemStack(ItemInit.ICE_WAFFLE.get(), 3);
        // Not sneaking, only one scoop goes in, so the 5 vanilla become 4 and compartment 0 holds
        // 1.
        assertEquals(InteractionResult.SUCCESS, click(vanilla, 0.75, 0.7, 0.5));
        // While sneaking, the whole stack goes in: all 10 chocolate land in compartment 1.
        player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, click(chocolate, 0.25, 0.7, 0.5));
        player.m_20260_(false);
        TileEntityIceContainer c = be();
        assertEquals(1, c.m_8020_(0).m_41613_());
        assertSame(VANILLA, c.m_8020_(0).m_41720_());
        assertEquals(10, c.m_8020_(1).m_41613_());
        assertEquals(4, vanilla.m_41613_());
        assertTrue(chocolate.m_41619_());

        // A waffle on a filled compartment takes one scoop and gives back a filled waffle: waffles
        // go from 3 to 2, chocolate from 10 to 9, and one chocolate waffle reaches the inventory.
        assertEquals(InteractionResult.SUCCESS, click(waffles, 0.25, 0.7, 0.5));
        assertEquals(2, waffles.m_41613_());
        assertEquals(9, c.m_8020_(1).m_41613_());
        assertEquals(1, inInventory(ItemInit.ICE_WAFFLE_CHOCOLATE.get()));

        // An empty hand on compartment 0 takes its only scoop back into the inventory.
        assertEquals(InteractionResult.SUCCESS, click(ItemStack.f_41583_, 0.75, 0.7, 0.5));
        assertTrue(c.m_8020_(0).m_41619_());
        assertEquals(1, inInventory(VANILLA));
        int scoops = 0;
        // Adds up every cell of compartment 1's scoop grid, which must match its count of 9.
        for (int[] row : c.getScoopsVisually(1)) for (int n : row) scoops += n;
        assertEquals(9, scoops, "the scoop grid follows the count");
    }

    @Test
    void iceContainerRules() {
        put(BlockInit.ice_container.get());
        player.m_20260_(true);
        // The player is still sneaking, so the whole stack is offered. Compartment 0 stops at 48
        // and 16 of the 64 stay in hand.
        ItemStack lots = new ItemStack(VANILLA, 64);
        click(lots, 0.75, 0.7, 0.5);
        assertEquals(48, ((TileEntityIceContainer) be()).m_8020_(0).m_41613_(), "at most 48 a compartment");
        assertEquals(16, lots.m_41613_());
        assertEquals(InteractionResult.PASS, click(lots, 0.75, 0.7, 0.5), "full");
        ItemStack waffle = new ItemStack(ItemInit.ICE_WAFFLE.get(), 2);
        assertEquals(InteractionResult.PASS, click(waffle, 0.25, 0.7, 0.5), "empty compartment");
        assertEquals(2, waffle.m_41613_());
        // A y of 0.3 lies below the rim, so the click is refused wherever it falls across the
        // width.
        assertEquals(InteractionResult.PASS, click(new ItemStack(CHOCOLATE, 3), 0.5, 0.3, 0.5), "below the rim");
        assertEquals(InteractionResult.PASS, click(new ItemStack(Items.f_42399_), 0.25, 0.7, 0.5), "not ice");
        // Still sneaking, both chocolates go into compartment 1. After that it refuses vanilla,
        // and the held stack keeps its 16.
        click(new ItemStack(CHOCOLATE, 2), 0.25, 0.7, 0.5);
        assertEquals(InteractionResult.PASS, click(lots, 0.25, 0.7, 0.5), "other flavour");
        assertEquals(16, lots.m_41613_());
        // An empty hand while sneaking empties compartment 0, so all 48 vanilla go to the
        // inventory.
        click(ItemStack.f_41583_, 0.75, 0.7, 0.5);
        assertEquals(0, ((TileEntityIceContainer) be()).m_8020_(0).m_41613_(), "sneaking takes all");
        assertEquals(48, inInventory(VANILLA));

        TileEntityIceContainer copy = reloaded();
        assertEquals(2, copy.m_8020_(1).m_41613_());
        assertSame(CHOCOLATE, copy.m_8020_(1).m_41720_());
        // The scoop grid is compared after reload, so the saved count must rebuild the same grid.
        assertArrayEquals(((TileEntityIceContainer) be()).getScoopsVisually(1), copy.getScoopsVisually(1));
        // The vanilla was already taken out, so only the 2 chocolate remain as contents to drop.
        assertEquals(java.util.Map.of(CHOCOLATE, 2), breakAndDrops());
    }

    // Facing south, cup 0 is the north half (z < 0.5) and cup 1 the south half.
    @Test
    void iceCupTakesScoopsAndAWaffle() {
        put(BlockInit.ice_cup.get());
        ItemStack cups = new ItemStack(ItemInit.ICE_CUP.get(), 2), vanilla = new ItemStack(VANILLA, 4), chocolate = new ItemStack(CHOCOLATE, 4);
        // A cup item clicked low at the centre turns the block into a double cup and uses one cup.
        assertEquals(InteractionResult.SUCCESS, click(cups, 0.5, 0.2, 0.5));
        assertTrue(state().m_61143_(BlockIceCup.DOUBLE));
        assertEquals(1, cups.m_41613_());
        // Each click adds one scoop to the cup under z: the first two at z 0.25 stack vanilla then
        // chocolate in cup 0, and the third at z 0.75 starts cup 1. That leaves 2 of the 4
        // chocolate.
        click(vanilla, 0.5, 0.3, 0.25);
        click(chocolate, 0.5, 0.3, 0.25);
        click(chocolate, 0.5, 0.3, 0.75);
        TileEntityIceCup cup = be();
        assertSame(VANILLA, cup.getIceCupData().get(0).getItem(0).m_41720_());
        assertSame(CHOCOLATE, cup.getIceCupData().get(0).getItem(1).m_41720_());
        assertSame(CHOCOLATE, cup.getIceCupData().get(1).getItem(0).m_41720_());
        assertEquals(2, chocolate.m_41613_());
        ItemStack waffles = new ItemStack(ItemInit.ICE_WAFFLE.get(), 2);
        assertEquals(InteractionResult.SUCCESS, click(waffles, 0.5, 0.3, 0.25));
        assertTrue(cup.hasWaffle(0));
        assertEquals(1, waffles.m_41613_());

        // Scoops come off last in, first out. The first empty-hand click returns the chocolate,
        // and the second returns the vanilla together with the waffle.
        click(ItemStack.f_41583_, 0.5, 0.3, 0.25);
        assertEquals(1, inInventory(CHOCOLATE));
        assertTrue(cup.hasWaffle(0), "the waffle stays while ice is left");
        click(ItemStack.f_41583_, 0.5, 0.3, 0.25);
        assertEquals(1, inInventory(VANILLA));
        assertEquals(1, inInventory(ItemInit.ICE_WAFFLE.get()), "the waffle comes off with the last scoop");
        assertFalse(cup.hasWaffle(0));
        // With the cup empty and no waffle, a further empty-hand click does nothing.
        assertEquals(InteractionResult.PASS, click(ItemStack.f_41583_, 0.5, 0.3, 0.25), "nothing left");
    }

    @Test
    void iceCupRulesDropsAndSave() {
        put(BlockInit.ice_cup.get());
        ItemStack vanilla = new ItemStack(VANILLA, 5), waffle = new ItemStack(ItemInit.ICE_WAFFLE.get(), 2);
        // A waffle needs at least one scoop, so it is refused on the empty cup.
        assertEquals(InteractionResult.PASS, click(waffle, 0.5, 0.3, 0.25), "no waffle on an empty cup");
        // Three scoops fill cup 0, the fourth click is refused, and 2 of the 5 vanilla stay in
        // hand.
        for (int i = 0; i < 3; i++) click(vanilla, 0.5, 0.3, 0.25);
        assertEquals(InteractionResult.PASS, click(vanilla, 0.5, 0.3, 0.25), "at most 3 scoops");
        assertEquals(2, vanilla.m_41613_());
        click(waffle, 0.5, 0.3, 0.25);
        assertEquals(InteractionResult.PASS, click(waffle, 0.5, 0.3, 0.25), "one waffle a cup");
        assertEquals(1, waffle.m_41613_());
        // The first cup item makes the block double, and the second is then refused.
        click(new ItemStack(ItemInit.ICE_CUP.get()), 0.5, 0.2, 0.5);
        assertEquals(InteractionResult.PASS, click(new ItemStack(ItemInit.ICE_CUP.get()), 0.5, 0.2, 0.5), "already double");

        TileEntityIceCup copy = reloaded();
        assertEquals(3, copy.getIceCupData().get(0).getScoops().stream().filter(s -> s.m_150930_(VANILLA)).count());
        assertTrue(copy.hasWaffle(0));
        // From here the test checks copy rather than the old block entity. An empty-hand click
        // must take the third scoop out of it, leaving slot 2 empty.
        level.m_151523_(copy);
        assertEquals(InteractionResult.SUCCESS, click(ItemStack.f_41583_, 0.5, 0.3, 0.25), "the scoop count is saved");
        assertTrue(copy.getIceCupData().get(0).getItem(2).m_41619_());
        // What is left to drop is 2 vanilla scoops, the waffle, and the extra cup from making the
        // block double.
        assertEquals(java.util.Map.of(VANILLA, 2, ItemInit.ICE_WAFFLE.get(), 1, ItemInit.ICE_CUP.get(), 1), breakAndDrops());
    }

    // Facing south, the cup on the top is hit at (0.375, 0.75, 0.7) and the waffle holder at (0.75, 0.7, 0.7).
    @Test
    void iceContainerTopToppings() {
        put(BlockInit.ice_container_top.get());
        ItemStack bowls = new ItemStack(ItemInit.MONEY_BOWL.get(), 2);
        // A money bowl sets topping 2 and uses one bowl. Any second topping, even a cup, is then
        // refused.
        assertEquals(InteractionResult.SUCCESS, click(bowls, 0.5, 0.6, 0.5));
        assertEquals(2, state().m_61143_(BlockIceContainerTop.TOPPING));
        assertEquals(1, bowls.m_41613_());
        assertEquals(InteractionResult.PASS, click(new ItemStack(ItemInit.ICE_CUP.get()), 0.5, 0.6, 0.5), "one topping");
        assertEquals(java.util.Map.of(ItemInit.MONEY_BOWL.get(), 1), breakAndDrops());

        // Starting a new world lets each topping case begin from an empty top.
        newWorld();
        put(BlockInit.ice_container_top.get());
        click(new ItemStack(ItemInit.ICE_CUP.get()), 0.5, 0.6, 0.5);
        assertEquals(1, state().m_61143_(BlockIceContainerTop.TOPPING));
        ItemStack vanilla = new ItemStack(VANILLA, 3);
        // With the cup topping (1), ice clicked at the waffle-holder point is refused. At the cup
        // point, one scoop goes in.
        assertEquals(InteractionResult.PASS, click(vanilla, 0.75, 0.7, 0.7), "beside the cup");
        assertEquals(InteractionResult.SUCCESS, click(vanilla, 0.375, 0.75, 0.7));
        click(new ItemStack(ItemInit.ICE_WAFFLE.get()), 0.375, 0.75, 0.7);
        TileEntityIceCupBase top = be();
        assertFalse(top.isEmpty(0));
        assertTrue(top.hasWaffle(0));
        // The waffle on the top's cup must survive a save.
        assertTrue(((TileEntityIceCupBase) reloaded()).hasWaffle(0));
        // The drops are the one scoop, the waffle and the cup that formed the topping.
        assertEquals(java.util.Map.of(VANILLA, 1, ItemInit.ICE_WAFFLE.get(), 1, ItemInit.ICE_CUP.get(), 1), breakAndDrops());

        newWorld();
        put(BlockInit.ice_container_top.get());
        // The waffle holder sets topping 3, and each waffle raises it by one up to 7. Of 5 clicks
        // only 4 are taken, so 6 waffles become 2.
        click(new ItemStack(ItemInit.ICE_WAFFLE_HOLDER.get()), 0.5, 0.6, 0.5);
        assertEquals(3, state().m_61143_(BlockIceContainerTop.TOPPING));
        ItemStack waffles = new ItemStack(ItemInit.ICE_WAFFLE.get(), 6);
        for (int i = 0; i < 5; i++) click(waffles, 0.75, 0.7, 0.7);
        assertEquals(7, state().m_61143_(BlockIceContainerTop.TOPPING), "the holder takes 4 waffles");
        assertEquals(2, waffles.m_41613_());
        // An empty hand takes one waffle back, lowering the topping from 7 to 6.
        assertEquals(InteractionResult.SUCCESS, click(ItemStack.f_41583_, 0.75, 0.7, 0.7));
        assertEquals(6, state().m_61143_(BlockIceContainerTop.TOPPING));
        assertEquals(1, inInventory(ItemInit.ICE_WAFFLE.get()));
        // The drops are the 3 waffles left and the holder itself.
        assertEquals(java.util.Map.of(ItemInit.ICE_WAFFLE.get(), 3, ItemInit.ICE_WAFFLE_HOLDER.get(), 1), breakAndDrops());
    }

    // Facing south, half 0 of the plate is the north half (z < 0.5), half 1 the south half.
    @Test
    void icePlateHoldsIceOrBananaSplit() {
        put(BlockInit.ice_plate.get());
        ItemStack plates = new ItemStack(ItemInit.ICE_PLATE.get(), 1), splits = new ItemStack(BANANA_SPLIT, 3), vanilla = new ItemStack(VANILLA, 3);
        // The plate item clicked at the centre makes the plate double.
        click(plates, 0.5, 0.1, 0.5);
        assertTrue(state().m_61143_(BlockIcePlate.DOUBLE));
        // A banana split on the north half sets BANANASPLIT1, and vanilla on the south half sets
        // ICE2, each using one item.
        assertEquals(InteractionResult.SUCCESS, click(splits, 0.5, 0.1, 0.25));
        assertTrue(state().m_61143_(BlockIcePlate.BANANASPLIT1));
        assertEquals(2, splits.m_41613_());
        assertEquals(InteractionResult.SUCCESS, click(vanilla, 0.5, 0.1, 0.75));
        assertTrue(state().m_61143_(BlockIcePlate.ICE2));
        // Each half holds only one kind, so both cross clicks are refused and neither stack
        // changes.
        assertEquals(InteractionResult.PASS, click(splits, 0.5, 0.1, 0.75), "no banana split on ice");
        assertEquals(InteractionResult.PASS, click(vanilla, 0.5, 0.1, 0.25), "no ice on a banana split");
        assertEquals(2, vanilla.m_41613_());
        assertEquals(2, splits.m_41613_());

        TileEntityIcePlate copy = reloaded();
        assertSame(BANANA_SPLIT, copy.getBananasplit1().m_41720_());
        assertFalse(copy.isEmpty(1));

        // An empty hand clears each half, and its item goes to the inventory.
        assertEquals(InteractionResult.SUCCESS, click(ItemStack.f_41583_, 0.5, 0.1, 0.25));
        assertFalse(state().m_61143_(BlockIcePlate.BANANASPLIT1));
        assertEquals(1, inInventory(BANANA_SPLIT));
        assertEquals(InteractionResult.SUCCESS, click(ItemStack.f_41583_, 0.5, 0.1, 0.75));
        assertFalse(state().m_61143_(BlockIcePlate.ICE2));
        assertEquals(1, inInventory(VANILLA));
        // Both halves are now empty, so the kinds can swap sides. Breaking then drops them along
        // with the extra plate.
        click(splits, 0.5, 0.1, 0.75);
        click(vanilla, 0.5, 0.1, 0.25);
        assertEquals(java.util.Map.of(BANANA_SPLIT, 1, VANILLA, 1, ItemInit.ICE_PLATE.get(), 1), breakAndDrops());
    }

    @Test
    void waffleHolderHoldsFourWaffles() {
        put(BlockInit.ice_waffle_holder.get());
        ItemStack waffles = new ItemStack(ItemInit.ICE_WAFFLE.get(), 6);
        // Four waffles fit, so the fifth click is refused, COUNT stays 4, and 2 of the 6 waffles
        // stay in hand.
        for (int i = 0; i < 4; i++) assertEquals(InteractionResult.SUCCESS, click(waffles, 0.5, 0.3, 0.5));
        assertEquals(InteractionResult.PASS, click(waffles, 0.5, 0.3, 0.5), "full");
        assertEquals(4, state().m_61143_(BlockIceWaffleHolder.COUNT));
        assertEquals(2, waffles.m_41613_());
        // An empty hand takes one waffle back, and breaking drops the 3 left.
        click(ItemStack.f_41583_, 0.5, 0.3, 0.5);
        assertEquals(3, state().m_61143_(BlockIceWaffleHolder.COUNT));
        assertEquals(1, inInventory(ItemInit.ICE_WAFFLE.get()));
        assertEquals(java.util.Map.of(ItemInit.ICE_WAFFLE.get(), 3), breakAndDrops());
    }

    @Test
    void wafflesAndPoopAreEaten() {
        // Starting from 5 makes each gain visible: a plain waffle brings it to 7 (+2), the
        // chocolate waffle to 11 (+4), and the poop to 15 (+4).
        player.m_36324_().m_38705_(5);
        ItemStack waffles = new ItemStack(ItemInit.ICE_WAFFLE.get(), 2), chocolate = new ItemStack(ItemInit.ICE_WAFFLE_CHOCOLATE.get());
        player.m_21008_(InteractionHand.MAIN_HAND, waffles);
        waffles.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(7, player.m_36324_().m_38702_());
        assertEquals(1, waffles.m_41613_());
        player.m_21008_(InteractionHand.MAIN_HAND, chocolate);
        chocolate.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(11, player.m_36324_().m_38702_(), "a filled waffle feeds more");
        assertTrue(chocolate.m_41619_());

        level.f_46441_.setSeed(0); // first roll 0.73, under the 0.8 chance
        ItemStack poop = new ItemStack(ItemInit.POOP.get());
        player.m_21008_(InteractionHand.MAIN_HAND, poop);
        poop.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(15, player.m_36324_().m_38702_());
        // Under this seed the poop applies its effect, whose value must be 10.
        assertEquals(10, player.m_21124_(MobEffects.f_19614_).m_19564_());
    }
}
