/*
 * Tests waypoint blocks and the student entity that walks between them. Placed waypoints are
 * recorded in WaypointWorldData, which lists them in placement order, drops broken ones and
 * survives a save-and-load round trip. Each waypoint block entity caches its neighbours, the
 * waypoints within 50 blocks, and refreshes them after 200 ticks. A right-clicked student routes
 * from its nearest waypoint over those neighbours, and stays put when fewer than two waypoints
 * exist.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltano.jcslabs.entities.EntityPopulation;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.tileentity.TileEntityWaypoint;
import com.weltano.jcslabs.world.WaypointWorldData;

import java.time.Duration;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

class StudentJobsTest extends JobTest {
    /**
     * W0 to W1 is 40 and W1 to W2 is 40, but W0 to W2 is about 56.6 (40 times the square root of
     * 2), so only W1 is within 50 of both.
     */
    private static final BlockPos W0 = new BlockPos(0, 64, 0), W1 = new BlockPos(40, 64, 0), W2 = new BlockPos(40, 64, 40);

    private List<BlockPos> waypoints() { return WaypointWorldData.get(level).getWaypoints(); }

    @Test
    void rightClickedStudentWalksFromTheNearestWaypointAlongNeighbours() {
        // W2 is out of W0's reach (more than 50 away), so a route to it goes over W1.
        for (BlockPos w : new BlockPos[] { W1, W0, W2 }) placeOnStone(BlockInit.waypoint.get(), w);
        // The student spawns one block above W0's centre, so W0 is its nearest waypoint.
        EntityPopulation student = EntityInit.STUDENT_ENTITY.get().m_20615_(level);
        student.m_6034_(0.5, 65, 0.5);
        level.m_7967_(student);
        student.m_6096_(player, InteractionHand.MAIN_HAND);
        boolean passedW1 = false;
        // Within 1200 ticks the student must pass within 2 blocks of W1 at some tick, and it must
        // end on W1 or W2; the test accepts either end.
        for (int i = 0; i < 1200; i++) {
            level.runTicks(1);
            passedW1 |= W1.m_123314_(student.m_142538_(), 2);
        }
        assertTrue(passedW1, "walked to W1");
        BlockPos end = student.m_142538_();
        assertTrue(end.equals(W1) || end.equals(W2), "ends at the destination: " + end);
    }

    @Test
    void aStudentClickedWithoutTwoWaypointsStaysWhereItIs() {
        EntityPopulation student = EntityInit.STUDENT_ENTITY.get().m_20615_(level);
        student.m_6034_(0.5, 65, 0.5);
        level.m_7967_(student);
        // The timeout turns a possible endless route search, with zero or one waypoint, into a
        // failure after 10 seconds instead of a hung test.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> student.m_6096_(player, InteractionHand.MAIN_HAND)); // none
        placeOnStone(BlockInit.waypoint.get(), W1);
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> student.m_6096_(player, InteractionHand.MAIN_HAND)); // one
        level.runTicks(100);
        // After 100 ticks the student is still in its spawn block.
        assertEquals(new BlockPos(0, 65, 0), student.m_142538_());
    }

    @Test
    void placedWaypointsAreListedUntilBrokenAndSaved() {
        placeOnStone(BlockInit.waypoint.get(), W0);
        placeOnStone(BlockInit.waypoint.get(), W1);
        assertEquals(List.of(W0, W1), waypoints());
        player.f_8941_.m_9280_(W0);
        assertEquals(List.of(W1), waypoints());
        // Writes the data into a fresh tag and loads it into a new instance; only W1 survives.
        CompoundTag saved = WaypointWorldData.get(level).m_7176_(new CompoundTag());
        assertEquals(List.of(W1), WaypointWorldData.load(saved).getWaypoints());
    }

    @Test
    void neighboursAreWaypointsWithin50RefreshedAfter200Ticks() {
        level.runTicks(300);
        BlockPos near = new BlockPos(0, 64, 20);
        placeOnStone(BlockInit.waypoint.get(), W0);
        placeOnStone(BlockInit.waypoint.get(), W1);
        placeOnStone(BlockInit.waypoint.get(), W2);
        TileEntityWaypoint te = (TileEntityWaypoint) level.m_7702_(W0);
        assertTrue(te.getNeighbours().contains(W1));
        assertFalse(te.getNeighbours().contains(W2), "56.6 blocks away");
        // near is 20 blocks from W0. It is added and W1 is broken, yet the cached list keeps W1
        // and lacks near until 201 more ticks pass.
        placeOnStone(BlockInit.waypoint.get(), near);
        player.f_8941_.m_9280_(W1);
        assertTrue(te.getNeighbours().contains(W1) && !te.getNeighbours().contains(near), "cached");
        level.runTicks(201);
        assertTrue(!te.getNeighbours().contains(W1) && te.getNeighbours().contains(near), "refreshed");
    }
}
