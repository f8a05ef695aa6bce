/*
 * Checks how the mod's slabs place, fall, change under tools and grow grass, using the JobTest
 * level and player. Tests set blocks directly or place them through the inherited place helper,
 * then read block states, slab halves, shape bounds, entities and stack counts. useTool hands a
 * held item a use-on-block context, so the hoe, shovel and bonemeal run their own item logic on
 * the slabs. Grass spreading and decay need random ticks, so those tests loop runTicks until the
 * expected state appears or a cap of 200 batches is reached.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltano.jcslabs.blocks.BlockGrassSlab;
import com.weltano.jcslabs.blocks.BlockSlab;
import com.weltano.jcslabs.init.BlockInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class SlabJobsTest extends JobTest {
    private final BlockPos base = new BlockPos(0, 64, 0);

    private void set(BlockPos pos, Block block) { level.m_46597_(pos, block.m_49966_()); }

    /**
     * Bounds of the outline shape at pos, in block-local coordinates, so a half slab's edges read
     * as 0.5, or 7/16 for farmland.
     */
    private AABB box(BlockPos pos) { return level.m_8055_(pos).m_60808_(level, pos).m_83215_(); }

    /** The held tool used on the top face of pos, as the game calls Item.useOn. */
    private InteractionResult useTool(BlockPos pos, ItemStack tool) {
        // The stack goes into the main hand first, so the damage and count changes the tests check
        // happen on this very stack.
        player.m_21008_(InteractionHand.MAIN_HAND, tool);
        // The hit always targets the UP face of pos, so every tool use here is a click on the top
        // surface.
        return tool.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos, Direction.UP)));
    }

    /**
     * Reads the slab half. Getting a property the state lacks throws, so call this only on a slab
     * position.
     */
    private SlabType type(BlockPos pos) { return level.m_8055_(pos).m_61143_(SlabBlock.f_56353_); }

    @Test
    void verticalSlabsStandAgainstTheClickedSide() {
        set(base, Blocks.f_50069_);
        // Clicking stone's east face puts the slab in the east neighbour, facing WEST against the
        // stone. A box maximum x of 0.5 shows it fills the western half.
        BlockState stone = place(BlockInit.stone_slab.get(), base, Direction.EAST);
        assertEquals(Direction.WEST, stone.m_61143_(BlockSlab.FACING));
        assertEquals(0.5, box(base.m_142126_()).f_82291_, 1e-9);
        // A north-face click mirrors this: the slab faces SOUTH and its box starts at z 0.5, which
        // is the southern half.
        BlockState glass = place(BlockInit.glass_vertical_slab.get(), base, Direction.NORTH);
        assertEquals(Direction.SOUTH, glass.m_61143_(BlockSlab.FACING));
        assertEquals(0.5, box(base.m_142127_()).f_82290_, 1e-9);
        player.m_146922_(270); // looking east: a click on top stands the slab on the east half
        BlockState oak = place(BlockInit.oak_planks_slab.get(), base, Direction.UP);
        assertEquals(Direction.EAST, oak.m_61143_(BlockSlab.FACING));
        // The box starts at x 0.5, so the slab fills the eastern half of the cell above the stone.
        assertEquals(0.5, box(base.m_7494_()).f_82288_, 1e-9);
        // The player's main-hand stack is left empty after the placements.
        assertEquals(0, player.m_21205_().m_41613_());
    }

    @Test
    void vanillaSlabsAndGlassStairsPlace() {
        set(base, Blocks.f_50069_);
        // A top-face click on stone gives a BOTTOM slab. Clicking that slab again at its own cell
        // merges it into DOUBLE instead of adding a block above.
        assertEquals(SlabType.BOTTOM, place(BlockInit.glass_slab.get(), base, Direction.UP).m_61143_(SlabBlock.f_56353_));
        place(BlockInit.glass_slab.get(), base.m_7494_(), Direction.UP); // a second slab clicked onto the first
        assertEquals(SlabType.DOUBLE, type(base.m_7494_()));
        // Clicking the underside of the stone hangs the slab in the cell below as TOP.
        assertEquals(SlabType.TOP, place(BlockInit.cracked_stone_brick_slab_h.get(), base, Direction.DOWN).m_61143_(SlabBlock.f_56353_));
        // At yaw 90 the stairs placed on the stone's west face face WEST and sit as a bottom half.
        player.m_146922_(90);
        BlockState stairs = place(BlockInit.glass_stairs.get(), base, Direction.WEST);
        assertEquals(Direction.WEST, stairs.m_61143_(StairBlock.f_56841_));
        assertEquals(Half.BOTTOM, stairs.m_61143_(StairBlock.f_56842_));
    }

    @Test
    void gravelSlabFallingOntoABottomSlabDropsAsAnItemOnePlacedAboveMerges() {
        set(base, Blocks.f_50069_);
        place(BlockInit.gravel_slab.get(), base, Direction.UP);
        // The wall is four up and one east of base, so a slab on its west face hangs over the
        // first slab's column, with two empty cells below it.
        BlockPos wall = base.m_6630_(4).m_142126_();
        set(wall, Blocks.f_50069_);
        place(BlockInit.gravel_slab.get(), wall, Direction.WEST); // hangs in the air beside the wall
        // Two ticks are enough for the unsupported slab to become the one falling entity, leaving
        // its cell empty.
        level.runTicks(2);
        assertTrue(level.m_8055_(wall.m_142125_()).m_60795_());
        assertEquals(1, level.m_6443_(FallingBlockEntity.class, null, e -> true).size());
        level.runTicks(40); // it lands on the slab's shape, in the slab's own cell, which it cannot replace
        assertEquals(SlabType.BOTTOM, type(base.m_7494_()));
        assertTrue(level.m_8055_(base.m_6630_(2)).m_60795_());
        assertTrue(level.m_6443_(FallingBlockEntity.class, null, e -> true).isEmpty());
        // The landed faller neither merges nor stays above; it turns into exactly one gravel-slab
        // item.
        List<ItemEntity> drops = level.m_6443_(ItemEntity.class, null, e -> true);
        assertEquals(1, drops.size());
        assertSame(BlockInit.gravel_slab.get().m_5456_(), drops.get(0).m_32055_().m_41720_());
        // A gravel slab set right above the bottom slab merges within five ticks: the lower cell
        // becomes DOUBLE and the upper cell is air.
        level.m_46597_(base.m_6630_(2), BlockInit.gravel_slab.get().m_49966_());
        level.runTicks(5);
        assertEquals(SlabType.DOUBLE, type(base.m_7494_()));
        assertTrue(level.m_8055_(base.m_6630_(2)).m_60795_());
    }

    @Test
    void fallingSlabsMergeOnlyIntoABottomSlabOfTheirKind() {
        set(base, Blocks.f_50069_);
        place(BlockInit.gravel_slab.get(), base, Direction.UP);
        place(BlockInit.sand_slab.get(), base.m_7494_(), Direction.UP); // sand on gravel: stays a slab above
        level.runTicks(5);
        // Sand does not merge into gravel: the gravel stays BOTTOM and the sand rests as its own
        // BOTTOM slab one cell higher.
        assertSame(BlockInit.gravel_slab.get(), level.m_8055_(base.m_7494_()).m_60734_());
        assertEquals(SlabType.BOTTOM, type(base.m_7494_()));
        assertEquals(SlabType.BOTTOM, type(base.m_6630_(2)));
        // a double slab dropped on a bottom one gives it one half and keeps the other
        BlockPos side = base.m_142126_();
        set(side, Blocks.f_50069_);
        place(BlockInit.sand_slab.get(), side, Direction.UP);
        // The DOUBLE sand slab falls one cell onto the BOTTOM sand slab. That slab becomes DOUBLE,
        // and a BOTTOM slab is left in the cell above.
        level.m_46597_(side.m_6630_(2), BlockInit.sand_slab.get().m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.DOUBLE));
        level.runTicks(5);
        assertEquals(SlabType.DOUBLE, type(side.m_7494_()));
        assertEquals(SlabType.BOTTOM, type(side.m_6630_(2)));
        // a slab falls through a grass plant and takes its place
        set(base.m_142127_(), Blocks.f_50069_);
        set(base.m_142127_().m_7494_(), Blocks.f_50034_);
        // The slab starts in air two cells above the stone, with the plant between, and after
        // falling it replaces the plant's cell.
        level.m_46597_(base.m_142127_().m_6630_(2), BlockInit.gravel_slab.get().m_49966_());
        level.runTicks(40);
        assertSame(BlockInit.gravel_slab.get(), level.m_8055_(base.m_142127_().m_7494_()).m_60734_());
        assertTrue(level.m_8055_(base.m_142127_().m_6630_(2)).m_60795_());
    }

    @Test
    void hoeAndShovelTurnDirtSlabsIntoFarmlandAndPath() {
        // Three slabs side by side: plain dirt for the hoe, a TOP coarse dirt slab, and plain dirt
        // for the shovel.
        BlockPos dirt = base, coarse = base.m_142126_(), path = base.m_142127_();
        set(dirt, BlockInit.dirt_slab.get());
        level.m_46597_(coarse, BlockInit.coarse_dirt_slab.get().m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.TOP));
        set(path, BlockInit.dirt_slab.get());
        ItemStack hoe = new ItemStack(Items.f_42387_), shovel = new ItemStack(Items.f_42384_);
        assertEquals(InteractionResult.CONSUME, useTool(dirt, hoe));
        assertSame(BlockInit.farmland_slab.get(), level.m_8055_(dirt).m_60734_());
        // Coarse dirt tills only to a dirt slab and keeps its TOP half.
        useTool(coarse, hoe);
        assertSame(BlockInit.dirt_slab.get(), level.m_8055_(coarse).m_60734_());
        assertEquals(SlabType.TOP, type(coarse));
        useTool(path, shovel);
        assertSame(BlockInit.path_slab.get(), level.m_8055_(path).m_60734_());
        // Each conversion costs one durability: two hoe uses give damage 2 and one shovel use
        // gives damage 1.
        assertEquals(2, hoe.m_41773_());
        assertEquals(1, shovel.m_41773_());
        // farmland and path sit one pixel lower than a slab
        assertEquals(7 / 16.0, box(dirt).f_82292_, 1e-9);
        // The coarse slab, now dirt, tills to farmland whose top is 15/16 instead of 1.
        useTool(coarse, hoe);
        assertEquals(15 / 16.0, box(coarse).f_82292_, 1e-9);
        useTool(path, hoe); // a path slab tills to farmland
        assertSame(BlockInit.farmland_slab.get(), level.m_8055_(path).m_60734_());
    }

    @Test
    void toolsLeaveSlabsAloneWhenCoveredOrNotTheirTool() {
        set(base, BlockInit.dirt_slab.get());
        set(base.m_7494_(), Blocks.f_50069_);
        ItemStack hoe = new ItemStack(Items.f_42387_);
        // With stone covering the dirt slab, the hoe passes, changes nothing and takes no damage.
        assertEquals(InteractionResult.PASS, useTool(base, hoe));
        assertSame(BlockInit.dirt_slab.get(), level.m_8055_(base).m_60734_());
        assertEquals(0, hoe.m_41773_());
        // The stone is cleared first, so the PASS below comes from the shovel having nothing to do
        // on a path slab, not from a cover.
        level.m_46597_(base.m_7494_(), Blocks.f_50016_.m_49966_());
        set(base, BlockInit.path_slab.get());
        assertEquals(InteractionResult.PASS, useTool(base, new ItemStack(Items.f_42384_)));
        assertSame(BlockInit.path_slab.get(), level.m_8055_(base).m_60734_());
    }

    @Test
    void grassSlabSpreadsToDirtSlabsAndDecaysWhenCovered() {
        set(base, BlockInit.grass_slab.get());
        set(base.m_142126_(), BlockInit.dirt_slab.get());
        level.m_46597_(base.m_142127_(), BlockInit.dirt_slab.get().m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.TOP));
        set(base.m_142125_(), Blocks.f_50493_);
        // Spreading is random, so the loop runs up to 200 batches of 1000 ticks. It stops once
        // both dirt slabs are grass and the full dirt block has changed, and the asserts after it
        // then check the exact results.
        for (int i = 0; i < 200 && !(level.m_8055_(base.m_142126_()).m_60734_() instanceof BlockGrassSlab
                && level.m_8055_(base.m_142127_()).m_60734_() instanceof BlockGrassSlab && !level.m_8055_(base.m_142125_()).m_60713_(Blocks.f_50493_)); i++)
            level.runTicks(1000);
        assertSame(BlockInit.grass_slab.get(), level.m_8055_(base.m_142126_()).m_60734_());
        // The TOP dirt slab became grass and kept its TOP half.
        assertEquals(SlabType.TOP, type(base.m_142127_()));
        assertSame(Blocks.f_50440_, level.m_8055_(base.m_142125_()).m_60734_()); // a full dirt block turns into a grass block
        set(base.m_7494_(), Blocks.f_50069_);
        // Covered by stone, the grass slab decays back to a dirt slab; the same capped loop waits
        // for the random tick.
        for (int i = 0; i < 200 && level.m_8055_(base).m_60713_(BlockInit.grass_slab.get()); i++) level.runTicks(1000);
        assertSame(BlockInit.dirt_slab.get(), level.m_8055_(base).m_60734_());
    }

    @Test
    void bonemealGrowsGrassOnAnUpperGrassSlabAndSnowMakesItSnowy() {
        // Bonemeal on a TOP grass slab grows a grass plant above it and uses one of the two items.
        level.m_46597_(base, BlockInit.grass_slab.get().m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.TOP));
        ItemStack meal = new ItemStack(Items.f_42499_, 2);
        assertEquals(InteractionResult.CONSUME, useTool(base, meal));
        assertSame(Blocks.f_50034_, level.m_8055_(base.m_7494_()).m_60734_());
        assertEquals(1, meal.m_41613_());
        set(base.m_142126_(), BlockInit.grass_slab.get()); // a bottom slab takes no bonemeal
        assertEquals(InteractionResult.PASS, useTool(base.m_142126_(), meal));
        assertEquals(1, meal.m_41613_());
        set(base.m_142126_().m_7494_(), Blocks.f_50125_);
        // Snow above sets SNOWY and removing it clears the flag, so the state follows neighbour
        // updates.
        assertTrue(level.m_8055_(base.m_142126_()).m_61143_(BlockGrassSlab.SNOWY));
        level.m_46597_(base.m_142126_().m_7494_(), Blocks.f_50016_.m_49966_());
        assertFalse(level.m_8055_(base.m_142126_()).m_61143_(BlockGrassSlab.SNOWY));
        BlockPos under = base.m_142127_();
        set(under.m_7494_(), Blocks.f_50125_);
        set(under.m_7495_(), Blocks.f_50069_);
        // A grass slab placed with snow already above it is SNOWY straight away.
        assertTrue(place(BlockInit.grass_slab.get(), under.m_7495_(), Direction.UP).m_61143_(BlockGrassSlab.SNOWY));
    }
}
