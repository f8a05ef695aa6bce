/*
 * Checks multi-cell furniture: one placement claims a fixed set of neighbouring cells, is refused
 * if any of them is taken, and breaking one cell clears them all. Cells are placed through
 * placeOnStone, with the player facing south unless turned. Counts come from scanning a box around
 * P. Breaking goes through the player's f_8941_, so block removal runs the path a player break
 * takes, while direct level writes cover removal without a player.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.blocks.BlockAltar;
import com.weltano.jcslabs.blocks.BlockDoubleVertical;
import com.weltano.jcslabs.blocks.BlockSawtable;
import com.weltano.jcslabs.blocks.voxelshapes.BlockChurchBenchVoxelShapes;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.property.DoubleBlockHalf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;

/** Job 7: altar, sawtable, ambo/monstranz/sedilien and church benches are placed, refused and broken as one. */
class MultiPartJobsTest extends JobTest {
    private static final BlockPos P = new BlockPos(0, 64, 0);

    /**
     * Scans x and z from -2 to 2 and y from 63 to 66, 100 cells in all; a part outside this box
     * would not be counted.
     */
    private int count(Block block) {
        int n = 0;
        for (int x = -2; x <= 2; x++) for (int y = 63; y <= 66; y++) for (int z = -2; z <= 2; z++)
            if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(block)) n++;
        return n;
    }

    @Test
    void altarPlacesTwelveCellsInFrontOfThePlacerAndBreaksAsOne() {
        Block altar = BlockInit.altar.get();
        placeOnStone(altar, P); // the player faces SOUTH
        // Twelve cells of the altar, all placed by one click.
        assertEquals(12, count(altar));
        BlockPos frontRight = P.m_142126_().m_142128_().m_7494_(); // counter-clockwise of SOUTH is EAST
        BlockState cell = level.m_8055_(frontRight);
        // The front right upper cell holds variant 6 and the top half, while the cell west of P
        // holds variant 1, so each cell knows its place in the whole.
        assertEquals(6, cell.m_61143_(BlockAltar.VARIANT));
        assertEquals(Half.TOP, cell.m_61143_(BlockAltar.HALF));
        assertEquals(1, level.m_8055_(P.m_142125_()).m_61143_(BlockAltar.VARIANT));
        // Breaking one upper corner cell clears all twelve but leaves the stone placeOnStone put
        // under P.
        player.f_8941_.m_9280_(frontRight);
        assertEquals(0, count(altar));
        assertTrue(level.m_8055_(P.m_7495_()).m_60713_(Blocks.f_50069_));
    }

    @Test
    void altarIsRefusedWhenOneCellIsTaken() {
        // Takes a single cell of the altar's area, one up, west and south of P, before placing.
        level.m_46597_(P.m_142125_().m_142128_().m_7494_(), Blocks.f_50069_.m_49966_());
        placeOnStone(BlockInit.altar.get(), P);
        assertEquals(0, count(BlockInit.altar.get()));
        // The refused placement leaves the stack of one in the player's hand.
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void sawtableTakesTwoCellsTowardsItsFacingAndEitherHalfTakesTheOther() {
        Block saw = BlockInit.sawtable.get();
        placeOnStone(saw, P);
        // START sits at the clicked cell and END one cell south, in the direction the table faces.
        assertEquals(DoubleBlockHalf.START, level.m_8055_(P).m_61143_(BlockSawtable.HALF));
        assertEquals(DoubleBlockHalf.END, level.m_8055_(P.m_142128_()).m_61143_(BlockSawtable.HALF));
        assertEquals(Direction.SOUTH, level.m_8055_(P.m_142128_()).m_61143_(BlockSawtable.FACING));
        // Breaking END clears both cells; the table is then placed again and breaking START clears
        // both too.
        player.f_8941_.m_9280_(P.m_142128_());
        assertEquals(0, count(saw));
        placeOnStone(saw, P);
        player.f_8941_.m_9280_(P);
        assertEquals(0, count(saw));
        // With the cell south of P taken, the table is refused outright, not placed as a single
        // half.
        level.m_46597_(P.m_142128_(), Blocks.f_50069_.m_49966_());
        placeOnStone(saw, P);
        assertEquals(0, count(saw));
    }

    @Test
    void amboMonstranzAndSedilienPlaceTheirTopHalfAndBreakTogether() {
        // For each of the three, the upper cell must hold the same block as TOP facing south; the
        // monstranz is broken at its lower cell, the others at their upper one, and both ways
        // clear the pair.
        for (Block block : new Block[] {BlockInit.ambo.get(), BlockInit.monstranz.get(), BlockInit.sedilien.get()}) {
            placeOnStone(block, P);
            BlockState top = level.m_8055_(P.m_7494_());
            assertTrue(top.m_60713_(block) && top.m_61143_(BlockDoubleVertical.HALF) == Half.TOP, block.toString());
            assertEquals(Direction.SOUTH, top.m_61143_(BlockDoubleVertical.FACING));
            player.f_8941_.m_9280_(block == BlockInit.monstranz.get() ? P : P.m_7494_());
            assertEquals(0, count(block), block.toString());
        }
        placeOnStone(BlockInit.ambo.get(), P);
        level.m_46597_(P, Blocks.f_50016_.m_49966_()); // removed by a command, not by a player
        assertEquals(0, count(BlockInit.ambo.get()));
        // Stone in the upper cell makes the monstranz refuse placement.
        level.m_46597_(P.m_7494_(), Blocks.f_50069_.m_49966_());
        placeOnStone(BlockInit.monstranz.get(), P);
        assertEquals(0, count(BlockInit.monstranz.get()));
    }

    @Test
    void churchBenchesInARowConnectAsEndMiddleAndStart() {
        Block bench = BlockInit.church_bench.get();
        BlockPos west = P.m_142125_(), east = P.m_142126_();
        placeOnStone(bench, west); placeOnStone(bench, P); placeOnStone(bench, east); // all facing SOUTH, in a row along x
        // Direction's order is DOWN, UP, NORTH, SOUTH, WEST, EAST, so minus 2 gives the horizontal
        // directions 0 to 3, and SOUTH gives 1, the index into the shape arrays.
        int i = Direction.SOUTH.ordinal() - 2;
        // Placed west to east, the row reads END, MIDDLE, START, and the middle bench's upper cell
        // has its own shape.
        assertSame(BlockChurchBenchVoxelShapes.END_BOTTOM[i], shape(west));
        assertSame(BlockChurchBenchVoxelShapes.MIDDLE_BOTTOM[i], shape(P));
        assertSame(BlockChurchBenchVoxelShapes.START_BOTTOM[i], shape(east));
        assertSame(BlockChurchBenchVoxelShapes.MIDDLE_TOP[i], shape(P.m_7494_()));
        // With yaw 90 the new bench faces another way, and the east bench keeps START, so it was
        // not joined to the row.
        player.m_146922_(90); // a bench facing WEST does not join the row
        placeOnStone(bench, east.m_142126_());
        assertSame(BlockChurchBenchVoxelShapes.START_BOTTOM[i], shape(east));
        // Breaking the middle bench's upper cell clears its lower cell too, and the west bench,
        // now alone, becomes FULL.
        player.f_8941_.m_9280_(P.m_7494_());
        assertTrue(level.m_8055_(P).m_60795_());
        assertSame(BlockChurchBenchVoxelShapes.FULL_BOTTOM[i], shape(west));
    }

    /**
     * Uses an empty collision context, so the shape does not depend on any entity.
     */
    private VoxelShape shape(BlockPos pos) { return level.m_8055_(pos).m_60651_(level, pos, CollisionContext.m_82749_()); }
}
