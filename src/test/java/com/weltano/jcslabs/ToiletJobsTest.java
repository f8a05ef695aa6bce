/*
 * Drives the toilet block and its block entity through the lid, seat, flush, item intake, fishing
 * and the poop key, on a server level and a mirrored client level. Each test starts from
 * placeToilet, which puts a toilet at P facing the player standing south of it and copies its
 * state into clientLevel so a client-side block entity exists. Flushes reach the client as
 * MessageFlush, recorded in MessageHandler.INSTANCE.delivered, and the poop key sends MessagePoop
 * the other way. Timing is checked tick by tick: the lid takes 20 ticks, the poop lands after 35,
 * and the key works once per 60.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.weltano.jcslabs.client.particles.ToiletSplashParticle;
import com.weltano.jcslabs.entities.EntitySeat;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.init.KeyInit;
import com.weltano.jcslabs.init.SoundInit;
import com.weltano.jcslabs.packet.MessageFlush;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.packet.MessagePoop;
import com.weltano.jcslabs.tileentity.TileEntityToilet;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 13: the toilet's lid, seat, flush (MessageFlush, splash particles), swallowed items, fishing and the poop key. */
class ToiletJobsTest extends JobTest {
    private static final BlockPos P = new BlockPos(0, 64, 0);
    /**
     * toilet is the server block entity and clientToilet the one in clientLevel; both are fetched
     * again before every test.
     */
    private TileEntityToilet toilet, clientToilet;

    /** A toilet placed facing NORTH (its front is the SOUTH face), mirrored in the client level; the player stands south of it. */
    @BeforeEach
    void placeToilet() {
        level.m_46597_(P.m_7495_(), Blocks.f_50069_.m_49966_());
        // The player stands three blocks south, and yaw 180 faces north, so the placed toilet's
        // front is the SOUTH face the tests click.
        player.m_6034_(0.5, 64, 3.5);
        player.m_146922_(180);
        place(BlockInit.toilet.get(), P.m_7495_(), Direction.UP);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        toilet = (TileEntityToilet) level.m_7702_(P);
        // Copying the server state into the client level creates clientToilet at P for the flush
        // and render checks.
        clientLevel.m_46597_(P, level.m_8055_(P));
        clientToilet = (TileEntityToilet) clientLevel.m_7702_(P);
        // The poop key is released so each test starts with it up.
        KeyInit.POOP_KEY_MAPPING.m_7249_(false);
    }

    /**
     * Waits 21 ticks, one past the 20-tick lid timer, so isOpen is already true when this returns.
     */
    private void open() {
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_, Direction.SOUTH));
        level.runTicks(21);
        assertTrue(toilet.isOpen);
    }

    private ItemEntity drop(ItemStack stack, double x, double y, double z) {
        ItemEntity e = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(e);
        return e;
    }

    private int count(Class<?> type, List<?> list) { return (int) list.stream().filter(type::isInstance).count(); }

    private void pressPoopKey() {
        // The mapping is set down before the event is posted, so whatever handles the event finds
        // the key pressed.
        KeyInit.POOP_KEY_MAPPING.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(334, 0, 1, 0));
    }

    @Test
    void lidOpensFromTheFrontOverTwentyTicksThenSeatsAndSneakingClosesIt() {
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_, Direction.SOUTH));
        // A front click only sets shouldBeOpen and plays a sound. isOpen follows the lid timer:
        // still false at 10 ticks, true at 21.
        assertTrue(toilet.shouldBeOpen);
        assertTrue(level.sounds.contains(SoundEvents.f_12409_));
        level.runTicks(10);
        assertFalse(toilet.isOpen);
        level.runTicks(11);
        assertTrue(toilet.isOpen);
        // Clicking the open toilet seats the player 0.25 above the block at z 0.375, which is
        // 0.125 north of centre.
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_, Direction.SOUTH));
        EntitySeat seat = assertInstanceOf(EntitySeat.class, player.m_20202_());
        assertEquals(64.25, seat.m_20186_());
        assertEquals(0.375, seat.m_20189_());
        // After dismounting, a sneaking front click closes the lid, and over the 21 ticks sound
        // f_12415_ plays exactly four times.
        player.m_8127_();
        player.m_20260_(true);
        level.sounds.clear();
        use(P, ItemStack.f_41583_, Direction.SOUTH);
        assertFalse(toilet.shouldBeOpen);
        level.runTicks(21);
        assertFalse(toilet.isOpen);
        assertEquals(4, level.sounds.stream().filter(s -> s == SoundEvents.f_12415_).count());
    }

    @Test
    void frontClicksWithAnItemOrFromTheSideNeverOpenAndAClosedToiletSeatsNoOne() {
        // A front click while holding an item does not open the lid.
        use(P, new ItemStack(Items.f_42329_), Direction.SOUTH);
        player.m_146922_(-90); // facing EAST, clicking the WEST side
        use(P, ItemStack.f_41583_, Direction.WEST); // flushes instead
        level.runTicks(21);
        assertTrue(toilet.isFlushing);
        // The side click started a flush, and the lid stays shut.
        assertFalse(toilet.shouldBeOpen || toilet.isOpen);
        player.m_146922_(180);
        use(clientLevel, clientPlayer, P, ItemStack.f_41583_, Direction.SOUTH); // the client only predicts
        assertFalse(clientToilet.shouldBeOpen);
        // No click opened the lid, so the player rides nothing.
        assertNull(player.m_20202_());
    }

    @Test
    void sideClickFlushesNearbyClientsDropsTheItemsTwoBelowAndSplashes() {
        // Two slots are filled so the flush has items to drop. The particle list is cleared, and
        // 40 renders of the idle client toilet must make no splash.
        toilet.m_6836_(0, new ItemStack(Items.f_42329_, 20));
        toilet.m_6836_(1, new ItemStack(ItemInit.POOP.get()));
        Minecraft.m_91087_().f_91061_.particles().clear();
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (int i = 0; i < 40; i++) Minecraft.m_91087_().m_167982_().m_112267_(clientToilet, 0, pose, buffers);
        assertEquals(0, count(ToiletSplashParticle.class, Minecraft.m_91087_().f_91061_.particles()));

        player.m_146922_(-90);
        // A side click flushes even with an item in hand. The last delivered message is
        // MessageFlush, and the client toilet starts flushing from it.
        use(P, new ItemStack(Items.f_42329_), Direction.WEST);
        assertTrue(toilet.isFlushing);
        assertTrue(level.sounds.contains(SoundInit.TOILET_FLUSH.get()));
        assertInstanceOf(MessageFlush.class, MessageHandler.INSTANCE.delivered.get(MessageHandler.INSTANCE.delivered.size() - 1).getValue());
        assertTrue(clientToilet.isFlushing);
        for (int i = 0; i < 40; i++) Minecraft.m_91087_().m_167982_().m_112267_(clientToilet, 0, pose, buffers);
        assertTrue(count(ToiletSplashParticle.class, Minecraft.m_91087_().f_91061_.particles()) > 0);

        // The items stay for 30 ticks. On tick 31 all of them drop in slot order at y 62.5, 1.5
        // below P's base.
        level.runTicks(30);
        assertEquals(2, toilet.getHoldingCount());
        level.runTicks(1);
        assertTrue(toilet.m_7983_());
        List<ItemEntity> dropped = level.m_45976_(ItemEntity.class, null);
        assertEquals(2, dropped.size());
        for (ItemEntity e : dropped) assertEquals(62.5, e.m_20186_());
        assertEquals(20, dropped.get(0).m_32055_().m_41613_());
        assertSame(ItemInit.POOP.get(), dropped.get(1).m_32055_().m_41720_());
        // By 61 ticks after the click the flush has ended.
        level.runTicks(30);
        assertFalse(toilet.isFlushing);
    }

    @Test
    void aFlushReachesOnlyPlayersInRangeAndAnotherClickWhileFlushingChangesNothing() {
        // At z 30.5 the player is 30 blocks away, too far for the flush message. Nothing is
        // delivered and the client toilet stays idle, though the server still flushes.
        player.m_6034_(0.5, 64, 30.5);
        player.m_146922_(-90);
        int sent = MessageHandler.INSTANCE.delivered.size();
        use(P, ItemStack.f_41583_, Direction.WEST);
        assertEquals(sent, MessageHandler.INSTANCE.delivered.size());
        assertFalse(clientToilet.isFlushing);
        // An item added right after the click is still dropped when the first flush ends: 10 plus
        // 21 ticks later the toilet is empty, so the second click did not restart the timer.
        toilet.m_6836_(0, new ItemStack(Items.f_42329_, 5));
        level.runTicks(10);
        level.sounds.clear();
        use(P, ItemStack.f_41583_, Direction.WEST); // still flushing: ignored, the timeline goes on
        assertTrue(level.sounds.isEmpty());
        level.runTicks(21);
        assertTrue(toilet.m_7983_());
    }

    @Test
    void itemsFallingIntoTheOpenToiletFillItsSlotsAndItsComparatorSignal() {
        // The toilet reports a comparator signal, and it reads 0 while empty.
        assertTrue(BlockInit.toilet.get().m_7278_(level.m_8055_(P)));
        // A drop over the closed bowl stays in the world and is removed, so it cannot be swallowed
        // after opening.
        ItemEntity closedDrop = drop(new ItemStack(Items.f_42329_, 3), 0.5, 64.75, 0.5);
        level.runTicks(1);
        assertFalse(closedDrop.m_146910_()); // a closed lid swallows nothing
        closedDrop.m_146870_();
        open();
        assertEquals(0, BlockInit.toilet.get().m_6782_(level.m_8055_(P), level, P));
        // Three drops over the bowl are swallowed in one tick, while the one at the rim corner
        // stays.
        ItemEntity a = drop(new ItemStack(Items.f_42329_, 40), 0.5, 64.75, 0.5);
        ItemEntity b = drop(new ItemStack(Items.f_42329_, 30), 0.6, 64.8, 0.4);
        ItemEntity c = drop(new ItemStack(ItemInit.POOP.get()), 0.4, 64.7, 0.5);
        ItemEntity beside = drop(new ItemStack(Items.f_42526_), 0.05, 64.1, 0.05); // at the rim, not in the bowl
        level.runTicks(1);
        assertTrue(a.m_146910_() && b.m_146910_() && c.m_146910_());
        assertFalse(beside.m_146910_());
        beside.m_146870_();
        // Stacks merge: 40 plus 30 fills slot 0 to 64 and leaves 6 in slot 1, the poop takes slot
        // 2, and the signal reads 2.
        assertEquals(64, toilet.m_8020_(0).m_41613_());
        assertEquals(6, toilet.m_8020_(1).m_41613_());
        assertSame(ItemInit.POOP.get(), toilet.m_8020_(2).m_41720_());
        assertEquals(2, BlockInit.toilet.get().m_6782_(level.m_8055_(P), level, P));

        // Full stacks in slots 3 to 26 leave room for only 58 more in slot 1. Of the 64 dropped, 6
        // stay in the world and the signal reaches 15.
        for (int i = 3; i < 27; i++) toilet.m_6836_(i, new ItemStack(Items.f_42329_, 64));
        ItemEntity over = drop(new ItemStack(Items.f_42329_, 64), 0.5, 64.75, 0.5);
        level.runTicks(1);
        assertFalse(over.m_146910_()); // what does not fit stays in the world
        assertEquals(6, over.m_32055_().m_41613_());
        assertEquals(15, BlockInit.toilet.get().m_6782_(level.m_8055_(P), level, P));
        over.m_146870_();
        // All 27 slots are full, so replacing the toilet with air gives 27 item entities, one per
        // slot.
        level.m_46597_(P, Blocks.f_50016_.m_49966_()); // broken: drops all it holds
        assertEquals(27, level.m_45976_(ItemEntity.class, null).size());
    }

    @Test
    void aFishingHookReeledInFromTheOpenToiletBringsItsAnglerOneStack() {
        open();
        toilet.m_6836_(0, new ItemStack(Items.f_42329_, 12));
        toilet.m_6836_(1, new ItemStack(Items.f_42526_, 3));
        FishingHook hook = new FishingHook(player, level, 0, 0);
        hook.m_6034_(0.5, 64.75, 0.5);
        level.m_7967_(hook);
        level.runTicks(1);
        // While the hook stays over the open bowl, the contents are unchanged.
        assertEquals(2, toilet.getHoldingCount());
        hook.m_146870_(); // reeled in
        level.runTicks(1);
        assertEquals(1, toilet.getHoldingCount());
        ItemStack got = player.m_150109_().m_8020_(0);
        // Which stack is given is not fixed, so the expected count follows the slot that emptied:
        // 12 if slot 0, otherwise 3.
        assertEquals(toilet.m_8020_(0).m_41619_() ? 12 : 3, got.m_41613_());
    }

    @Test
    void thePoopKeyWhileSeatedSendsMessagePoopAndThePoopLandsAfter35Ticks() {
        open();
        use(P, ItemStack.f_41583_, Direction.SOUTH);
        EntitySeat seat = new EntitySeat(clientLevel, P, 0, 0.25, -0.125); // the server's seat as the client sees it
        clientLevel.m_7967_(seat);
        clientPlayer.m_7998_(seat, true);
        // 100 client ticks are well past the 60-tick limit, so this first press is allowed.
        clientLevel.runTicks(100);
        pressPoopKey();
        assertInstanceOf(MessagePoop.class, MessageHandler.INSTANCE.delivered.get(MessageHandler.INSTANCE.delivered.size() - 1).getValue());
        assertTrue(level.sounds.contains(SoundInit.POOP.get()));
        // The poop lands in slot 0 exactly 35 server ticks after the press: empty at 34, present
        // at 35.
        level.runTicks(34);
        assertTrue(toilet.m_7983_());
        level.runTicks(1);
        assertSame(ItemInit.POOP.get(), toilet.m_8020_(0).m_41720_());
    }

    @Test
    void thePoopKeyWorksOncePerSixtyTicksAndOnlyForASeatedPlayer() {
        pressPoopKey(); // standing: nothing
        level.runTicks(40);
        assertTrue(toilet.m_7983_());
        EntitySeat seat = new EntitySeat(clientLevel, P, 0.25);
        clientLevel.m_7967_(seat);
        clientPlayer.m_7998_(seat, true);
        clientLevel.runTicks(100);
        // The first press comes at client tick 100. The press at 135 is refused, and the one at
        // 160, 60 ticks after the first, is accepted, giving two poops.
        pressPoopKey();
        level.runTicks(35);
        clientLevel.runTicks(35);
        pressPoopKey(); // 35 client ticks later: refused
        level.runTicks(40);
        assertEquals(1, toilet.getHoldingCount());
        clientLevel.runTicks(25);
        pressPoopKey();
        level.runTicks(35);
        assertEquals(2, toilet.getHoldingCount());
    }
}
