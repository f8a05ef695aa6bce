/*
 * Tests seating and bench connections for three seat blocks, using the level and player from
 * JobTest. Each test places a block on stone at P and clicks it with an empty hand through the
 * shared use helper. It then checks the EntitySeat list, what the player rides and the block-state
 * properties. sitOn combines the click with the checks that one seat exists and carries the
 * player, so a broken rule fails at the click that broke it. depth reads collision boxes to show
 * whether a bench end panel is present.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.blocks.BlockBench;
import com.weltano.jcslabs.entities.EntitySeat;
import com.weltano.jcslabs.init.BlockInit;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.junit.jupiter.api.Test;

/** Job 6: bench, church bench and sedilien seat the player on one EntitySeat; benches connect and toggle end panels. */
class SeatJobsTest extends JobTest {
    /**
     * All tests build here, so the expected seat (0.5, 64.375, 0.5) is this block's horizontal
     * centre, 0.375 above its base at y 64.
     */
    private static final BlockPos P = new BlockPos(0, 64, 0);

    /**
     * Tests compare the size of this list to 0 or 1 to prove that no extra seat was spawned.
     */
    private List<EntitySeat> seats() { return level.m_45976_(EntitySeat.class, null); }

    /**
     * A second call while already seated proves the seat is reused, because the size check would
     * fail on a duplicate.
     */
    private EntitySeat sitOn(BlockPos pos, Direction face) {
        assertEquals(InteractionResult.SUCCESS, use(pos, ItemStack.f_41583_, face));
        assertEquals(1, seats().size());
        assertSame(seats().get(0), player.m_20202_());
        return seats().get(0);
    }

    @Test
    void benchSeatsThePlayerOnOneSeatThatGoesWhenLeftOrBroken() {
        placeOnStone(BlockInit.stripped_dark_oak_log_bench.get(), P);
        EntitySeat seat = sitOn(P, Direction.UP);
        // 0.5 on x and z is the block centre; 64.375 is 0.375 above the bench's base.
        assertEquals(0.5, seat.m_20185_()); assertEquals(64.375, seat.m_20186_()); assertEquals(0.5, seat.m_20189_());
        sitOn(P, Direction.UP); // again while sitting: still the one seat
        player.m_20260_(true); // sneaking gets the player off
        // One tick lets the sneak take effect. The player dismounts and the empty seat is removed,
        // as the next two asserts check.
        level.runTicks(1);
        assertNull(player.m_20202_());
        assertTrue(seats().isEmpty() && seat.m_146910_());
        EntitySeat second = sitOn(P, Direction.UP);
        // Breaking the bench while seated must remove the new seat after one tick and leave the
        // player riding nothing.
        player.f_8941_.m_9280_(P);
        level.runTicks(1);
        assertTrue(second.m_146910_() && seats().isEmpty());
        assertNull(player.m_20202_());
    }

    @Test
    void aSeatLeftInTheSameTickIsReusedAndAnOccupiedOneIsNotShared() {
        placeOnStone(BlockInit.sedilien.get(), P);
        EntitySeat seat = sitOn(P, Direction.UP);
        // The player leaves and sits again in the same tick, before any cleanup, so sitOn must
        // hand back the very same entity.
        player.m_8127_();
        assertSame(seat, sitOn(P, Direction.UP));
        // A second player is added and clicks the occupied seat. It is refused, and the seat's
        // passenger list still holds only the first player.
        ServerPlayer other = new ServerPlayer(level);
        level.m_7967_(other);
        use(level, other, P, ItemStack.f_41583_, Direction.UP);
        assertNull(other.m_20202_());
        assertEquals(List.of(player), seat.m_20197_());
    }

    @Test
    void churchBenchSeatsFromTheFrontOnTheBottomHalfAtItsOffset() {
        placeOnStone(BlockInit.church_bench.get(), P); // placed facing SOUTH
        player.m_146922_(-90); // facing EAST, clicking the side: refused
        assertEquals(InteractionResult.PASS, use(P, ItemStack.f_41583_, Direction.WEST));
        // The block above P is the bench's upper half, and clicking its front also passes.
        assertEquals(InteractionResult.PASS, use(P.m_7494_(), ItemStack.f_41583_, Direction.NORTH));
        assertTrue(seats().isEmpty());
        EntitySeat seat = sitOn(P, Direction.NORTH); // front face, whatever way the player looks
        // The church bench seat is shifted 3/16 north of centre: z = 0.5 - 0.1875 = 0.3125.
        assertEquals(0.5, seat.m_20185_()); assertEquals(64.375, seat.m_20186_()); assertEquals(0.5 - 3 / 16D, seat.m_20189_());
    }

    @Test
    void sedilienSeatsOnlyFromItsBottomHalf() {
        placeOnStone(BlockInit.sedilien.get(), P);
        // The upper half refuses even a top-face click, while the front of the bottom half seats
        // at the same 0.375 height as the bench.
        assertEquals(InteractionResult.PASS, use(P.m_7494_(), ItemStack.f_41583_, Direction.UP));
        assertTrue(seats().isEmpty());
        EntitySeat seat = sitOn(P, Direction.NORTH);
        assertEquals(64.375, seat.m_20186_());
    }

    @Test
    void benchesConnectBothWaysAndSneakClickTogglesTheEndPanel() {
        Block bench = BlockInit.stripped_dark_oak_log_bench.get();
        player.m_146922_(180); // facing NORTH: the seat runs north-south
        placeOnStone(bench, P);
        // The second bench goes on P's north side, as the NORTH flag on the first block shows.
        BlockState placed = placeOnStone(bench, P.m_142127_());
        BlockState first = level.m_8055_(P);
        // The link is recorded on both blocks: the first gains NORTH and the new one gains SOUTH
        // back to it, and no SOUTH or EAST flag appears on the first.
        assertTrue(first.m_61143_(BlockBench.NORTH) && placed.m_61143_(BlockBench.SOUTH));
        assertFalse(first.m_61143_(BlockBench.SOUTH) || first.m_61143_(BlockBench.EAST));
        // Baseline depth of the connected bench, whose north panel is open.
        double open = depth(first);
        player.m_20260_(true);
        // A sneak-click toggles NORTH_M instead of seating, which is why no seat exists
        // afterwards.
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_, Direction.UP));
        assertTrue(level.m_8055_(P).m_61143_(BlockBench.NORTH_M));
        assertTrue(depth(level.m_8055_(P)) > open); // the north panel is back
        assertTrue(seats().isEmpty());
        // The player is still sneaking, so a second click toggles NORTH_M back off.
        use(P, ItemStack.f_41583_, Direction.UP);
        assertFalse(level.m_8055_(P).m_61143_(BlockBench.NORTH_M));
        // Replacing the neighbour with air makes P drop its NORTH flag, so links update when a
        // neighbour disappears.
        level.m_46597_(P.m_142127_(), Blocks.f_50016_.m_49966_());
        assertFalse(level.m_8055_(P).m_61143_(BlockBench.NORTH));
    }

    // how far the shape's boxes below the seat reach towards north (panels stand on y 0..8)
    private double depth(BlockState s) {
        // Keeps boxes whose lower y bound (f_82289_) is under 0.1 and scores each as 1 - f_82290_.
        // A box starting at z 0 scores 1.0, and with no such box the result is 0.
        return s.m_60651_(level, P, CollisionContext.m_82749_()).m_83299_().stream()
                .filter(b -> b.f_82289_ < 0.1).mapToDouble(b -> 1 - b.f_82290_).max().orElse(0);
    }
}
