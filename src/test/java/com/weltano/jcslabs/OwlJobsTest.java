/*
 * Covers the owl entity: taming by seeds, flights along paths stored in the level's OwlWorldData,
 * a letter left at the end of a delivery path, a flight carried across a save and load, and the
 * letter opening on the client. Entity events the level records are filtered per owl and compared
 * as bytes, in order. Tests set the time of day and then advance it tick by tick with runTicks, so
 * each wait is an exact number of ticks.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.entities.EntityOwl;
import com.weltano.jcslabs.gui.GuiLetter;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.world.OwlWorldData;

import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Jobs 14 and 16: the owl is tamed by feeding, perches on an owl base, flies stored paths and delivers a letter in the morning; the letter opens. */
class OwlJobsTest extends JobTest {
    /**
     * The delivery path built below ends at the centre of DROP in x and z, where the letter is
     * expected.
     */
    private static final BlockPos BASE = new BlockPos(0, 64, 0), DROP = new BlockPos(10, 65, 8);

    /**
     * Creates the owl from its registered entity type, moves it, then adds it to the level.
     */
    private EntityOwl owl(double x, double y, double z) {
        EntityOwl owl = EntityInit.OWL_ENTITY.get().m_20615_(level);
        owl.m_6034_(x, y, z);
        level.m_7967_(owl);
        return owl;
    }

    /**
     * Each call adds one path of the given points, x, y, z each, to the level's saved data.
     */
    private void path(double[]... vertices) {
        OwlWorldData data = OwlWorldData.get(level);
        data.addPath(new OwlPath(vertices));
        data.m_77762_();
    }

    /**
     * Compares each event's entity by identity and keeps the order in which the level recorded
     * them.
     */
    private List<Byte> events(EntityOwl owl) {
        return level.entityEvents.stream().filter(e -> e.getKey() == owl).map(Map.Entry::getValue).toList();
    }

    /** An owl perched on an owl base at BASE, a delivery path from there to DROP and a way back near DROP. */
    private EntityOwl perchedOwlWithPaths() {
        level.m_46597_(BASE.m_7495_(), Blocks.f_50069_.m_49966_());
        assertSame(BlockInit.owl_base.get(), place(BlockInit.owl_base.get(), BASE.m_7495_(), Direction.UP).m_60734_());
        // The first path starts where the owl spawns and ends at the centre of DROP; the second
        // starts there and ends two cells from BASE in x and z.
        path(new double[] {0.5, 65, 0.5}, new double[] {4.5, 68, 0.5}, new double[] {8.5, 68, 4.5}, new double[] {10.5, 65.2, 8.5});
        path(new double[] {10.5, 65.2, 8.5}, new double[] {6.5, 67, 6.5}, new double[] {2.5, 66, 2.5});
        return owl(0.5, 65, 0.5);
    }

    private void assertAt(EntityOwl owl, double x, double y, double z) {
        // Allows 0.2 blocks on each axis.
        assertEquals(x, owl.m_20185_(), 0.2); assertEquals(y, owl.m_20186_(), 0.2); assertEquals(z, owl.m_20189_(), 0.2);
    }

    @Test
    void feedingSeedsUsesOneUpEachTimeAndTamesByChance() {
        EntityOwl owl = owl(0.5, 64, 0.5);
        ItemStack[] seeds = {new ItemStack(Items.f_42404_, 64), new ItemStack(Items.f_42578_, 64), new ItemStack(Items.f_42577_, 64), new ItemStack(Items.f_42733_, 64)};
        int fed = 0;
        // Cycles four stacks of 64, 256 seeds in all, until the owl is tame; each feeding must
        // return CONSUME.
        while (!owl.m_21824_() && fed < 256) {
            player.m_21008_(InteractionHand.MAIN_HAND, seeds[fed++ % 4]);
            assertEquals(InteractionResult.CONSUME, owl.m_6096_(player, InteractionHand.MAIN_HAND));
        }
        assertTrue(owl.m_21824_() && owl.m_21830_(player));
        // One seed per feeding: for example, tamed on the 5th feeding, the stacks used were 0, 1,
        // 2, 3, 0, so 251 seeds remain.
        assertEquals(256 - fed, seeds[0].m_41613_() + seeds[1].m_41613_() + seeds[2].m_41613_() + seeds[3].m_41613_());
        List<Byte> events = events(owl);
        assertEquals(fed, events.size());
        // One event per feeding: 6 for each feeding before the last, 7 for the feeding that tamed.
        assertEquals((byte) 7, events.get(fed - 1));
        assertTrue(events.subList(0, fed - 1).stream().allMatch(b -> b == 6));
        owl.m_6096_(player, InteractionHand.MAIN_HAND); // a tame owl is not fed again
        assertEquals(256 - fed, seeds[0].m_41613_() + seeds[1].m_41613_() + seeds[2].m_41613_() + seeds[3].m_41613_());
    }

    @Test
    void creativeFeedingKeepsTheSeedAndOtherFoodIsRefused() {
        EntityOwl owl = owl(0.5, 64, 0.5);
        ItemStack bread = new ItemStack(Items.f_42406_, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, bread);
        // Bread gives PASS, keeps all three and records no event.
        assertEquals(InteractionResult.PASS, owl.m_6096_(player, InteractionHand.MAIN_HAND));
        assertEquals(3, bread.m_41613_());
        assertTrue(events(owl).isEmpty());
        // With this flag set, feeding leaves the stack at 2 yet still records one event.
        player.m_150110_().f_35937_ = true;
        ItemStack seeds = new ItemStack(Items.f_42578_, 2);
        player.m_21008_(InteractionHand.MAIN_HAND, seeds);
        owl.m_6096_(player, InteractionHand.MAIN_HAND);
        assertEquals(2, seeds.m_41613_());
        assertEquals(1, events(owl).size());
    }

    @Test
    void perchedOwlCarriesALetterEachMorningAndFliesHomeFromWhereItLanded() {
        EntityOwl owl = perchedOwlWithPaths();
        // At day time 6000, 400 ticks leave the owl on its perch with no events.
        level.setDayTime(6000);
        level.runTicks(400); // not morning: stays on its perch
        assertAt(owl, 0.5, 65, 0.5);
        assertTrue(events(owl).isEmpty());
        level.setDayTime(24000 + 23499); // the second morning
        level.runTicks(1);
        // Within one tick the owl records 29, then 24.
        assertEquals(List.of((byte) 29, (byte) 24), events(owl));
        // Runs at most 150 ticks, stopping as soon as something fills DROP.
        for (int i = 0; i < 150 && level.m_8055_(DROP).m_60795_(); i++) level.runTicks(1);
        assertAt(owl, 10.5, 65.2, 8.5);
        assertSame(BlockInit.letter.get(), level.m_8055_(DROP).m_60734_());
        assertTrue(events(owl).contains((byte) 30));
        level.runTicks(119); // off a perch it waits 120 ticks, then takes a nearby path, then home
        // After 119 ticks 24 has been recorded once only, so the next flight has not begun.
        assertEquals(1, events(owl).stream().filter(b -> b == 24).count());
        level.runTicks(400);
        // The owl ends half a block above where it spawned, and 29 stays at one, so the return
        // flight started no new delivery.
        assertAt(owl, 0.5, 65.5, 0.5);
        assertEquals(1, events(owl).stream().filter(b -> b == 29).count());
    }

    @Test
    void aFlyingOwlSavedAndLoadedFinishesItsDeliveryAndFindsHome() {
        EntityOwl owl = perchedOwlWithPaths();
        EntityOwl idle = owl(30.5, 64, 30.5); // never flown, far from every path
        level.setDayTime(23499);
        level.runTicks(40); // on its way, past the first point
        // Both owls are saved, removed and the chunk storage unloaded; new owls are made at the
        // origin and loaded from the tags.
        CompoundTag tag = owl.m_20240_(new CompoundTag()), idleTag = idle.m_20240_(new CompoundTag());
        owl.m_146870_(); idle.m_146870_();
        level.m_8895_().unload();
        EntityOwl loaded = owl(0, 0, 0), idleLoaded = owl(0, 0, 0);
        loaded.m_20258_(tag);
        idleLoaded.m_20258_(idleTag);
        // The letter still arrives within 150 ticks after the time is set to 2000, so the flight
        // saved in the tag carries on.
        level.setDayTime(2000);
        level.runTicks(150);
        assertSame(BlockInit.letter.get(), level.m_8055_(DROP).m_60734_());
        level.runTicks(400);
        assertAt(loaded, 0.5, 65.5, 0.5);
        // The idle owl stays at its saved spot and not at the origin where it was made, so loading
        // restores its position.
        assertAt(idleLoaded, 30.5, 64, 30.5);
    }

    @Test
    void pathsTooShortOrTooFarAreNotFlown() {
        EntityOwl owl = owl(0.5, 64, 0.5);
        // Neither path is flown: the first has two points, and the second starts 10 blocks from
        // the owl, in x alone.
        path(new double[] {0.5, 64, 0.5}, new double[] {5.5, 66, 0.5}); // two points only
        path(new double[] {10.5, 64, 0.5}, new double[] {12.5, 66, 0.5}, new double[] {14.5, 64, 0.5}); // starts 10 away
        level.runTicks(400);
        assertAt(owl, 0.5, 64, 0.5);
        assertTrue(events(owl).isEmpty());
    }

    @Test
    void rightClickingALetterOpensItOnTheClient() {
        level.m_46597_(DROP.m_7495_(), Blocks.f_50069_.m_49966_());
        assertSame(BlockInit.letter.get(), place(BlockInit.letter.get(), DROP.m_7495_(), Direction.UP).m_60734_());
        // On the server the click succeeds but opens no screen.
        assertEquals(InteractionResult.SUCCESS, use(DROP, ItemStack.f_41583_, Direction.UP));
        assertNull(Minecraft.m_91087_().f_91080_); // the server opens no screen
        clientLevel.m_46597_(DROP, level.m_8055_(DROP));
        // On the client the click opens GuiLetter even with bread in hand, so the held item plays
        // no part.
        assertEquals(InteractionResult.SUCCESS, use(clientLevel, clientPlayer, DROP, new ItemStack(Items.f_42406_), Direction.UP));
        assertInstanceOf(GuiLetter.class, Minecraft.m_91087_().f_91080_);
    }
}
