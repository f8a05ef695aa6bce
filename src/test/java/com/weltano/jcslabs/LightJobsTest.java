/*
 * Checks the mod's light blocks on a fresh server level per test: a light placed against a clicked
 * face, floating candles that keep a dummy block above them while lit, and a ceiling block whose
 * PROJECT property follows a block beside it, switching off after a delay. Each test builds its
 * scene by writing states straight into the level or through the inherited place helpers, then
 * reads states back. Time moves only through level.runTicks, so delays are counted in exact ticks.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltano.jcslabs.blocks.BlockCeiling;
import com.weltano.jcslabs.blocks.BlockFloatingCandles;
import com.weltano.jcslabs.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

class LightJobsTest extends JobTest {
    /**
     * The three cells stand in a column: candles sit on base, and their dummy takes the cell above
     * them, two above base.
     */
    private final BlockPos base = new BlockPos(0, 64, 0), candle = base.m_7494_(), above = candle.m_7494_();

    private Block at(BlockPos pos) { return level.m_8055_(pos).m_60734_(); }

    private boolean lit() { return level.m_8055_(candle).m_61143_(BlockFloatingCandles.LIT); }

    /**
     * Puts stone at base and clicks its top, so the candles land at candle.
     */
    private void putCandle() {
        level.m_46597_(base, Blocks.f_50069_.m_49966_());
        place(BlockInit.floating_candles.get(), base, Direction.UP);
    }

    @Test
    void invisibleLightIsPlacedOnTheClickedSide() {
        level.m_46597_(base, Blocks.f_50069_.m_49966_());
        // place returns the state of the cell beside the clicked face, so this proves the block
        // went on top of base and not into it.
        assertSame(BlockInit.invisible_light.get(), place(BlockInit.invisible_light.get(), base, Direction.UP).m_60734_());
    }

    @Test
    void litCandlesKeepALightDummyAboveThemAndWaterPutsThemOut() {
        putCandle();
        assertTrue(lit());
        assertSame(BlockInit.light_dummy.get(), at(above));
        BlockState state = level.m_8055_(candle);
        // Hands the candles a water state directly, as a flow into their cell would; afterwards
        // they must be unlit and waterlogged, and the dummy cell must be emptied.
        assertTrue(((BlockFloatingCandles) state.m_60734_()).m_7361_(level, candle, state, Fluids.f_76193_.m_76068_(false)));
        assertFalse(lit());
        assertTrue(level.m_8055_(candle).m_61143_(BlockFloatingCandles.WATERLOGGED));
        assertTrue(level.m_8055_(above).m_60795_());
    }

    @Test
    void flintAndSteelRelightsACandleOnlyWithRoomAbove() {
        putCandle();
        // Clicking the top of the candles lands the ceiling block in the dummy's cell; the next
        // asserts show this alone leaves the candles unlit.
        place(BlockInit.ceiling.get(), candle, Direction.UP); // a block placed into the dummy's spot
        assertSame(BlockInit.ceiling.get(), at(above));
        assertFalse(lit());
        ItemStack flint = new ItemStack(Items.f_42409_);
        // With the cell above taken, flint and steel still reports SUCCESS, so only the LIT check
        // shows that nothing was relit.
        assertEquals(InteractionResult.SUCCESS, use(candle, flint, Direction.UP));
        assertFalse(lit());
        level.m_46597_(above, Blocks.f_50016_.m_49966_());
        // Another item gives PASS and leaves the candles as they were.
        assertEquals(InteractionResult.PASS, use(candle, new ItemStack(Items.f_42405_), Direction.UP));
        assertFalse(lit());
        assertEquals(InteractionResult.SUCCESS, use(candle, flint, Direction.UP));
        assertTrue(lit());
        assertSame(BlockInit.light_dummy.get(), at(above));
        level.m_46597_(candle, Blocks.f_50016_.m_49966_()); // breaking the candles takes the dummy away
        assertTrue(level.m_8055_(above).m_60795_());
    }

    @Test
    void ceilingProjectsWhilePoweredAndStopsFourTicksAfterPowerIsGone() {
        // The ceiling at base's east side is placed beside this block and projects at once; the
        // second ceiling, three above, projects only once the same block is set to its east.
        level.m_46597_(base, Blocks.f_50330_.m_49966_());
        BlockPos ceiling = base.m_142126_(), off = base.m_6630_(3);
        assertTrue(place(BlockInit.ceiling.get(), base, Direction.EAST).m_61143_(BlockCeiling.PROJECT));
        level.m_46597_(off.m_7495_(), Blocks.f_50069_.m_49966_());
        assertFalse(place(BlockInit.ceiling.get(), off.m_7495_(), Direction.UP).m_61143_(BlockCeiling.PROJECT));
        level.m_46597_(off.m_142126_(), Blocks.f_50330_.m_49966_());
        assertTrue(level.m_8055_(off).m_61143_(BlockCeiling.PROJECT));
        level.m_46597_(base, Blocks.f_50016_.m_49966_());
        // After the block at base is removed, the ceiling still projects for 3 ticks and stops on
        // the 4th.
        level.runTicks(3);
        assertTrue(level.m_8055_(ceiling).m_61143_(BlockCeiling.PROJECT));
        level.runTicks(1);
        assertFalse(level.m_8055_(ceiling).m_61143_(BlockCeiling.PROJECT));
        // power back within the delay keeps it projecting
        level.m_46597_(off.m_142126_(), Blocks.f_50016_.m_49966_());
        // Two ticks without the block, then the block back: ten ticks later it still projects, so
        // a switch-off still pending inside the 4-tick delay does not happen.
        level.runTicks(2);
        level.m_46597_(off.m_142126_(), Blocks.f_50330_.m_49966_());
        level.runTicks(10);
        assertTrue(level.m_8055_(off).m_61143_(BlockCeiling.PROJECT));
    }
}
