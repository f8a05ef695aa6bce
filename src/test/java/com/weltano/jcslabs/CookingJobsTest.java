package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.blocks.BlockCookingMachine;
import com.weltano.jcslabs.gui.CookingSupplyPlateScreen;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.inventory.container.CookingSupplyPlateContainer;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.tileentity.TileEntityCookingSupplyPlate;
import com.weltano.jcslabs.util.BezierPath;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

/** Job 10: baking board, pan on a stove, stove, supply plate, items flying between them. */
class CookingJobsTest extends JobTest {
    static final Direction UP = Direction.UP;

    /** Places block on a stone floor at pos as the player does; returns its machine. */
    private TileEntityCookingMachine put(Block block, BlockPos pos) {
        if (level.m_8055_(pos.m_7495_()).m_60795_()) level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        place(block, pos.m_7495_(), UP);
        return (TileEntityCookingMachine) level.m_7702_(pos);
    }

    /** Right-clicks the machine n times with held. */
    private ItemStack feed(BlockPos pos, ItemStack held, int n) {
        for (int i = 0; i < n; i++) use(pos, held, UP);
        return held;
    }

    private void leftClick(BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        level.m_8055_(pos).m_60686_(level, pos, player);
    }

    private static List<Item> items(List<ItemStack> stacks) {
        List<Item> out = new ArrayList<>();
        for (ItemStack s : stacks) for (int i = 0; i < s.m_41613_(); i++) out.add(s.m_41720_());
        return out;
    }

    /** Items dropped in the level, by name. */
    private List<Item> drops() {
        List<ItemStack> out = new ArrayList<>();
        for (ItemEntity e : level.m_6443_(ItemEntity.class, null, e -> true)) out.add(e.m_32055_());
        List<Item> items = items(out);
        items.sort(Comparator.comparing(Item::toString));
        return items;
    }

    private BarrelBlockEntity barrel(BlockPos pos, ItemStack... stacks) {
        level.m_46597_(pos, Blocks.f_50618_.m_49966_());
        BarrelBlockEntity barrel = (BarrelBlockEntity) level.m_7702_(pos);
        for (int i = 0; i < stacks.length; i++) barrel.m_6836_(i, stacks[i]);
        return barrel;
    }

    /** Opens the plate's menu with an empty hand and puts filter in its filter slot. */
    private CookingSupplyPlateContainer setFilter(BlockPos plate, Item filter) {
        use(plate, ItemStack.f_41583_, UP);
        CookingSupplyPlateContainer menu = (CookingSupplyPlateContainer) player.f_36096_;
        menu.m_38853_(0).m_5852_(new ItemStack(filter));
        return menu;
    }

    private TileEntityCookingMachine.PullingState awaitPull(TileEntityCookingMachine machine) {
        for (int i = 0; i < 2000 && machine.getPullStates().isEmpty(); i++) level.runTicks(1);
        return machine.getPullStates().get(0);
    }

    @Test
    void bakingBoardBakesThreeWheatIntoBreadTakenByLeftClick() {
        BlockPos pos = new BlockPos(0, 64, 0);
        TileEntityCookingMachine board = put(BlockInit.cooking_baking_board.get(), pos);
        ItemStack wheat = feed(pos, new ItemStack(Items.f_42405_, 5), 4);
        ItemStack potato = feed(pos, new ItemStack(Items.f_42620_, 2), 1);
        assertEquals(List.of(Items.f_42405_, Items.f_42405_, Items.f_42405_), items(board.getItems()));
        assertEquals(2, wheat.m_41613_());
        assertEquals(2, potato.m_41613_());
        level.runTicks(39);
        leftClick(pos); // a busy board keeps its dough
        assertEquals(3, board.getItems().size());
        level.runTicks(1);
        assertEquals(List.of(Items.f_42406_), items(board.getItems()));
        feed(pos, wheat, 1); // no wheat on the bread
        assertEquals(2, wheat.m_41613_());
        leftClick(pos);
        assertTrue(board.getItems().isEmpty());
        assertEquals(List.of(Items.f_42406_), drops());
    }

    @Test
    void panCooksRawMeatOnlyOnAStove() {
        Item[] raw = {Items.f_42579_, Items.f_42658_, Items.f_42485_, Items.f_42527_};
        Item[] cooked = {Items.f_42580_, Items.f_42659_, Items.f_42486_, Items.f_42531_};
        List<TileEntityCookingMachine> pans = new ArrayList<>();
        for (int i = 0; i < raw.length; i++) {
            BlockPos stove = new BlockPos(i * 3, 64, 0);
            put(BlockInit.cooking_stove.get(), stove);
            pans.add(put(BlockInit.cooking_pan.get(), stove.m_7494_()));
            assertEquals(2, feed(stove.m_7494_(), new ItemStack(raw[i], 3), 2).m_41613_());
        }
        BlockPos bare = new BlockPos(0, 64, 6);
        TileEntityCookingMachine loose = put(BlockInit.cooking_pan.get(), bare);
        feed(bare, new ItemStack(Items.f_42579_), 1);
        level.runTicks(159);
        for (int i = 0; i < raw.length; i++) assertEquals(List.of(raw[i]), items(pans.get(i).getItems()));
        level.runTicks(1);
        for (int i = 0; i < raw.length; i++) assertEquals(List.of(cooked[i]), items(pans.get(i).getItems()));
        level.runTicks(200);
        assertEquals(List.of(Items.f_42579_), items(loose.getItems()));
    }

    @Test
    void stoveCooksItsFoodAndBurnsFuelFromItsFuelSlot() {
        Item[] raw = {Items.f_42620_, Items.f_41910_, Items.f_42581_, Items.f_42526_, Items.f_42697_};
        Item[] cooked = {Items.f_42674_, Items.f_42576_, Items.f_42582_, Items.f_42530_, Items.f_42698_};
        List<TileEntityCookingMachine> stoves = new ArrayList<>();
        for (int i = 0; i <= raw.length; i++) {
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            stoves.add(put(BlockInit.cooking_stove.get(), pos));
            assertEquals(2, feed(pos, new ItemStack(raw[i % raw.length], 3), 2).m_41613_());
            if (i < raw.length) stoves.get(i).m_6836_(stoves.get(i).getFoodStackSize(), new ItemStack(Items.f_42413_, 2)); // the fuel slot
        }
        TileEntityCookingMachine fired = stoves.get(0), cold = stoves.get(raw.length);
        level.runTicks(200); // the fuel catches on the first tick
        for (int i = 0; i < raw.length; i++) assertEquals(List.of(raw[i]), items(stoves.get(i).getItems()));
        assertEquals(1600 - 199, fired.m_5995_().m_128451_("burnTime"));
        assertEquals(1, fired.m_8020_(fired.getFoodStackSize()).m_41613_()); // one coal burnt
        level.runTicks(1);
        for (int i = 0; i < raw.length; i++) assertEquals(List.of(cooked[i]), items(stoves.get(i).getItems()));
        level.runTicks(200);
        assertEquals(0, cold.m_5995_().m_128451_("burnTime"));
        assertEquals(List.of(raw[0]), items(cold.getItems()), "a stove without fuel does not cook");
    }

    @Test
    void supplyPlateHoldsEightAndPullsTheFilterOfItsMenu() {
        BlockPos full = new BlockPos(0, 64, 6);
        TileEntityCookingMachine eight = put(BlockInit.cooking_supply_plate.get(), full);
        assertEquals(2, feed(full, new ItemStack(Items.f_42399_, 10), 9).m_41613_());
        assertEquals(8, eight.getItems().size());

        BlockPos pos = new BlockPos(0, 64, 0);
        TileEntityCookingSupplyPlate plate = (TileEntityCookingSupplyPlate) put(BlockInit.cooking_supply_plate.get(), pos);
        BarrelBlockEntity barrel = barrel(new BlockPos(3, 64, 0), new ItemStack(Items.f_42620_, 5), new ItemStack(Items.f_42405_, 4));
        level.runTicks(200);
        assertTrue(plate.getPullStates().isEmpty()); // no filter, no pull
        setFilter(pos, Items.f_42620_);
        assertInstanceOf(CookingSupplyPlateScreen.class, Minecraft.m_91087_().f_91080_);
        assertEquals(Items.f_42620_, plate.getSupplyFilter().getStackInSlot(0).m_41720_());
        level.runTicks(1500);
        assertEquals(List.of(Items.f_42620_, Items.f_42620_, Items.f_42620_, Items.f_42620_, Items.f_42620_), items(plate.getItems()));
        assertEquals(List.of(Items.f_42405_, Items.f_42405_, Items.f_42405_, Items.f_42405_), items(List.of(barrel.m_8020_(0), barrel.m_8020_(1))));

        TileEntityCookingSupplyPlate loaded = new TileEntityCookingSupplyPlate(pos, plate.m_58900_());
        loaded.m_142466_(plate.m_5995_());
        assertEquals(Items.f_42620_, loaded.getSupplyFilter().getStackInSlot(0).m_41720_());
    }

    @Test
    void pulledItemsFlyAlongABezierPathOntoTheStack() {
        Minecraft.m_91087_().m_167982_().m_6213_(null); // the game's resource reload builds the renderers' item models
        BlockPos pos = new BlockPos(0, 64, 0);
        TileEntityCookingMachine plate = put(BlockInit.cooking_supply_plate.get(), pos);
        ItemStack bowls = feed(pos, new ItemStack(Items.f_42399_, 3), 2);
        BarrelBlockEntity barrel = barrel(new BlockPos(4, 64, 0), new ItemStack(Items.f_42620_));
        setFilter(pos, Items.f_42620_);
        TileEntityCookingMachine.PullingState flight = awaitPull(plate);
        assertTrue(barrel.m_8020_(0).m_41619_());
        float bowl = 0.07F; // the height of the drawn bowl model
        BezierPath.BezierVertex from = flight.getPath().vertices.get(0), to = flight.getPath().vertices.get(1);
        assertArrayEquals(new double[] {4, 64.5, 0}, from.pos, 1e-6);
        float[] slot = plate.getOffsets()[2];
        assertArrayEquals(new double[] {slot[0], 64 + 2 * bowl, slot[1]}, to.pos, 1e-5);
        assertTrue(BezierPath.getPoint(from, to, 0.5)[1] > 64.5); // arcs over
        assertEquals(1f / 80, flight.getPullSpeed(), 1e-6);
        feed(pos, bowls, 1); // the stack grows under the flying potato
        slot = plate.getOffsets()[3];
        assertArrayEquals(new double[] {slot[0], 64 + 3 * bowl, slot[1]}, to.pos, 1e-5);
        level.runTicks(85);
        assertEquals(List.of(Items.f_42620_, Items.f_42399_, Items.f_42399_, Items.f_42399_), items(plate.getItems()));
        assertTrue(plate.getPullStates().isEmpty());
    }

    @Test
    void machinesPullFromSupplyPlatesAndPlatesTakeTheirProducts() {
        BlockPos wheatPlate = new BlockPos(0, 64, 0), board = new BlockPos(2, 64, 0), breadPlate = new BlockPos(4, 64, 0);
        TileEntityCookingMachine wheat = put(BlockInit.cooking_supply_plate.get(), wheatPlate);
        feed(wheatPlate, new ItemStack(Items.f_42405_, 3), 3);
        TileEntityCookingMachine baker = put(BlockInit.cooking_baking_board.get(), board);
        TileEntityCookingMachine bread = put(BlockInit.cooking_supply_plate.get(), breadPlate);
        setFilter(breadPlate, Items.f_42406_);
        BlockPos stove = new BlockPos(0, 64, 3), foodPlate = new BlockPos(2, 64, 3);
        TileEntityCookingMachine oven = put(BlockInit.cooking_stove.get(), stove);
        oven.m_6836_(oven.getFoodStackSize(), new ItemStack(Items.f_42413_, 2)); // the fuel slot
        TileEntityCookingMachine pan = put(BlockInit.cooking_pan.get(), stove.m_7494_());
        TileEntityCookingMachine food = put(BlockInit.cooking_supply_plate.get(), foodPlate);
        feed(foodPlate, new ItemStack(Items.f_42579_), 1);
        feed(foodPlate, new ItemStack(Items.f_42620_), 1);
        level.runTicks(2000);
        assertTrue(wheat.getItems().isEmpty() && baker.getItems().isEmpty() && food.getItems().isEmpty());
        assertEquals(List.of(Items.f_42406_), items(bread.getItems()));
        assertEquals(List.of(Items.f_42580_), items(pan.getItems()));
        assertEquals(List.of(Items.f_42674_), items(oven.getItems()));
    }

    @Test
    void rawFoodStaysInItsMachineAndAFullTargetDropsWhatFliesToIt() {
        BlockPos pan = new BlockPos(0, 64, 0), plate = new BlockPos(2, 64, 0);
        TileEntityCookingMachine raw = put(BlockInit.cooking_pan.get(), pan);
        feed(pan, new ItemStack(Items.f_42579_), 1);
        TileEntityCookingMachine target = put(BlockInit.cooking_supply_plate.get(), plate);
        setFilter(plate, Items.f_42579_);
        level.runTicks(600);
        assertEquals(List.of(Items.f_42579_), items(raw.getItems()));

        barrel(new BlockPos(5, 64, 0), new ItemStack(Items.f_42579_));
        awaitPull(target);
        feed(plate, new ItemStack(Items.f_42399_, 8), 8);
        level.runTicks(1);
        assertTrue(target.getPullStates().isEmpty());
        assertEquals(List.of(Items.f_42579_), drops());
    }

    @Test
    void contentsDropWhenAMachineIsBrokenButNotWhenItTurns() {
        BlockPos pos = new BlockPos(0, 64, 0), stove = new BlockPos(3, 64, 0);
        put(BlockInit.cooking_supply_plate.get(), pos);
        feed(pos, new ItemStack(Items.f_42399_, 2), 2);
        barrel(new BlockPos(4, 64, 4), new ItemStack(Items.f_42620_));
        setFilter(pos, Items.f_42620_);
        awaitPull((TileEntityCookingMachine) level.m_7702_(pos));
        TileEntityCookingMachine oven = put(BlockInit.cooking_stove.get(), stove);
        feed(stove, new ItemStack(Items.f_42581_), 1);
        oven.m_6836_(1, new ItemStack(Items.f_42413_));
        BlockState state = level.m_8055_(stove);
        level.m_46597_(stove, state.m_61124_(BlockCookingMachine.FACING, state.m_61143_(BlockCookingMachine.FACING).m_122427_()));
        assertEquals(List.of(), drops());
        assertSame(oven, level.m_7702_(stove));
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        level.m_46597_(stove, Blocks.f_50016_.m_49966_());
        assertEquals(List.of(Items.f_42399_, Items.f_42399_, Items.f_42581_, Items.f_42413_, Items.f_42620_, Items.f_42620_), drops()); // the plate's filter too
    }

    @Test
    void waterPlacedInAMachineFloodsIt() {
        BlockPos pos = new BlockPos(0, 64, 0);
        put(BlockInit.cooking_stove.get(), pos);
        level.m_46597_(pos.m_7494_(), BlockInit.light_dummy.get().m_49966_());
        BlockState dry = level.m_8055_(pos);
        SimpleWaterloggedBlock stove = (SimpleWaterloggedBlock) dry.m_60734_();
        assertFalse(stove.m_7361_(level, pos, dry, Fluids.f_76195_.m_76068_(false)));
        assertTrue(stove.m_7361_(level, pos, dry, Fluids.f_76193_.m_76068_(false)));
        assertTrue(level.m_8055_(pos).m_61143_(BlockCookingMachine.WATERLOGGED));
        assertSame(Fluids.f_76193_, level.m_6425_(pos).m_76152_());
        assertTrue(level.m_8055_(pos.m_7494_()).m_60795_());
        assertFalse(stove.m_7361_(level, pos, level.m_8055_(pos), Fluids.f_76193_.m_76068_(false)));

        BlockPos wet = new BlockPos(3, 64, 0);
        level.m_46597_(wet.m_7495_(), Blocks.f_50069_.m_49966_());
        level.m_46597_(wet, Blocks.f_49990_.m_49966_());
        assertTrue(place(BlockInit.cooking_pan.get(), wet.m_7495_(), UP).m_61143_(BlockCookingMachine.WATERLOGGED));
    }
}
