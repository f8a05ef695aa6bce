/*
 * Tests the building wand against JobTest's shared server level and player, with a client test at
 * the end. The helpers lay a 3x3 floor around C, use a freshly made wand on C's top face and count
 * matching blocks in the layer above C. The tests check how many copies are placed, which
 * inventory stacks pay for them and the wand's damage. The last test posts a client highlight
 * event and counts the vertices the preview draws. Every helper reads C at call time, so a test
 * that moves C must do so before calling them.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.weltano.jcslabs.blocks.BlockAgedStone;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.DrawSelectionEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class WandJobsTest extends JobTest {
    /**
     * Not final: the second test shifts C ten blocks along x so that its floor and copies stay
     * apart from the first batch.
     */
    private BlockPos C = new BlockPos(0, 64, 0);
    private ItemStack wand;

    /** A 3x3 floor of block centred on C in the given level. */
    private void floor(Level on, BlockState state) {
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) on.m_46597_(C.m_142082_(x, 0, z), state);
    }

    private static Block aged() { return BlockInit.aged_stone.get(); }

    /** The player uses a wand held in the main hand (selected slot 0) on the top of C. */
    private InteractionResult useWand() {
        // A new wand is made on each call and kept in the field, so a damage check reads only the
        // latest use; the third test's 0 refers to its second wand.
        wand = new ItemStack(ItemInit.BUILDING_WAND.get());
        player.m_21008_(InteractionHand.MAIN_HAND, wand);
        return wand.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(C, Direction.UP)));
    }

    /**
     * Scans x and z from -3 to 3 one layer above C, wider than the 3x3 floor, so a copy placed
     * beyond the floor would be counted too.
     */
    private int count(Block block) {
        int n = 0;
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++) if (level.m_8055_(C.m_142082_(x, 1, z)).m_60734_() == block) n++;
        return n;
    }

    @Test
    void wandCopiesTheDefaultStateOntoNineConnectedBlocksPayingOneItemEach() {
        // The floor states carry AGE 5, yet the copies asserted below are the default state, so
        // the wand places the block's default rather than the clicked state; the extra floor
        // blocks at x = ±2 make eleven connected cells, so the count of nine shows a cap.
        floor(level, aged().m_49966_().m_61124_(BlockAgedStone.AGE, 5));
        level.m_46597_(C.m_142082_(2, 0, 0), aged().m_49966_());
        level.m_46597_(C.m_142082_(-2, 0, 0), aged().m_49966_());
        Inventory inv = player.m_150109_();
        // 5 + 6 = 11 items for nine copies: slot 3 is emptied paying 5, and slot 5 pays the other
        // 4, keeping 6 - 4 = 2.
        inv.m_6836_(3, new ItemStack(ItemInit.AGED_STONE.get(), 5));
        inv.m_6836_(5, new ItemStack(ItemInit.AGED_STONE.get(), 6));
        assertEquals(InteractionResult.SUCCESS, useWand());
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) assertSame(aged().m_49966_(), level.m_8055_(C.m_142082_(x, 1, z)));
        assertEquals(9, count(aged()), "no more than 9 copies");
        assertTrue(inv.m_8020_(3).m_41619_());
        assertEquals(2, inv.m_8020_(5).m_41613_());
        assertEquals(1, wand.m_41773_());
    }

    @Test
    void copiesStopWhenItemsRunOutSkipOtherKindsAndBlockedSidesAndAreFreeInCreative() {
        floor(level, aged().m_49966_());
        // Only 4 items for 9 floor cells, so placing stops after four copies and the slot ends
        // empty.
        player.m_150109_().m_6836_(4, new ItemStack(ItemInit.AGED_STONE.get(), 4));
        useWand();
        assertEquals(4, count(aged()));
        assertTrue(player.m_150109_().m_8020_(4).m_41619_());

        C = C.m_142082_(10, 0, 0);
        floor(level, aged().m_49966_());
        // At the moved C, the stone cell is another kind and is skipped, and the dirt above
        // (-1,0,0) blocks that cell, giving 9 - 1 - 1 = 7 copies; with the creative flag set, the
        // single item in slot 4 is not spent.
        level.m_46597_(C.m_142082_(1, 0, 0), Blocks.f_50069_.m_49966_());
        level.m_46597_(C.m_142082_(-1, 1, 0), Blocks.f_50493_.m_49966_());
        player.m_150110_().f_35937_ = true;
        player.m_150109_().m_6836_(4, new ItemStack(ItemInit.AGED_STONE.get(), 1));
        useWand();
        assertEquals(7, count(aged()));
        assertTrue(level.m_8055_(C.m_142082_(1, 1, 0)).m_60795_());
        assertSame(Blocks.f_50493_, level.m_8055_(C.m_142082_(-1, 1, 0)).m_60734_());
        assertEquals(1, player.m_150109_().m_8020_(4).m_41613_());
    }

    @Test
    void blocksWithBlockEntitiesOrWithoutMatchingItemsAreRefused() {
        // Waypoint blocks have block entities, so even with 9 matching items the wand fails,
        // places nothing and keeps all 9.
        floor(level, BlockInit.waypoint.get().m_49966_());
        player.m_150109_().m_6836_(4, new ItemStack(ItemInit.WAYPOINT.get(), 9));
        assertEquals(InteractionResult.FAIL, useWand());
        assertEquals(0, count(BlockInit.waypoint.get()));
        assertEquals(9, player.m_150109_().m_8020_(4).m_41613_());

        // Lays aged stone over the same cells, replacing the waypoints; slot 4 now holds 9 of an
        // unrelated item, so the use fails, places nothing and leaves the new wand undamaged.
        floor(level, aged().m_49966_());
        player.m_150109_().m_6836_(4, new ItemStack(Items.f_42329_, 9));
        assertEquals(InteractionResult.FAIL, useWand());
        assertEquals(0, count(aged()));
        assertEquals(0, wand.m_41773_());
    }

    /** Posts the block highlight for the top of C as the client does while the player aims; returns the vertices drawn. */
    private int highlight() {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The first argument is null and the partial tick 0; the result is only what the handlers
        // write into this buffer source.
        MinecraftForge.EVENT_BUS.post(new DrawSelectionEvent.HighlightBlock(null, new Camera(), hit(C, Direction.UP), 0f, new PoseStack(), buffers));
        return buffers.vertexCount();
    }

    @Test
    void aimingPreviewsOneBoxPerPositionTheItemsInSlotZeroCanPay() {
        floor(clientLevel, aged().m_49966_());
        Inventory inv = clientPlayer.m_150109_();
        // Moves the selected slot to 4, so the wand put in the main hand sits apart from the 3
        // stones in slot 0, which the preview pays from.
        inv.f_35977_ = 4;
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.BUILDING_WAND.get()));
        inv.m_6836_(0, new ItemStack(ItemInit.AGED_STONE.get(), 3));
        // 3 items give 3 boxes of 12 edges × 2 vertices = 72; in creative all 9 cells are boxed
        // (216); with an empty main hand nothing is drawn.
        assertEquals(3 * 24, highlight(), "three boxes of 12 edges");
        clientPlayer.m_150110_().f_35937_ = true;
        assertEquals(9 * 24, highlight());
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(0, highlight());
    }
}
