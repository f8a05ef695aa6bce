/*
 * Checks the block state that each decoration block takes when it is placed from a held item. The
 * private helper puts a stack of the block's item in the player's main hand and drives the item's
 * placement with a hit result at an exact world point, then reads the state in the cell beside the
 * clicked face. The first test covers facing for twelve decorations and aged stone's starting age,
 * the second the random blood-puddle type, and the third how arches pick their half and side from
 * the face and point clicked.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltano.jcslabs.blocks.BlockAgedStone;
import com.weltano.jcslabs.blocks.BlockBloodPuddle;
import com.weltano.jcslabs.blocks.BlockStoneArch;
import com.weltano.jcslabs.blocks.BlockStoneArchHalf;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.property.LRState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class DecorationJobsTest extends JobTest {
    /**
     * Every position in this class is derived from this one, e.g. the i-th floor in the first test
     * sits at x = 2 * i.
     */
    private final BlockPos base = new BlockPos(0, 64, 0);

    /** Places block's item with a click at the given point on face of against. */
    private BlockState placeAt(Block block, BlockPos against, Direction face, double x, double y, double z) {
        ItemStack stack = new ItemStack(block.m_5456_());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The hit point is in world coordinates, not relative to the block, so callers pass values
        // such as 65 for the top face of a block at y 64.
        BlockHitResult hit = new BlockHitResult(new Vec3(x, y, z), face, against, false);
        ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack, hit));
        // The new block lands in the cell next to against on the clicked face, so that cell is
        // where the resulting state is read back.
        return level.m_8055_(against.m_142300_(face));
    }

    @Test
    void decorationsFaceThePlayerWhoPlacesThem() {
        List<Supplier<Block>> decorations = List.of(BlockInit.fork, BlockInit.plate, BlockInit.money_bowl, BlockInit.pig_heart,
                BlockInit.pig_liver, BlockInit.blood_puddle, BlockInit.ice_coffee, BlockInit.broom, BlockInit.owl_base,
                BlockInit.stone_arch, BlockInit.stone_arch_half, BlockInit.stone_glass_arch);
        float[] yaws = { 0, 90, 180, 270 };
        // Floors are two blocks apart along x and the yaw cycles through the four entries, so each
        // decoration gets its own floor. For example, index 5 uses the floor at x = 10 and yaw 90.
        for (int i = 0; i < decorations.size(); i++) {
            BlockPos floor = base.m_142082_(2 * i, 0, 0);
            level.m_46597_(floor, Blocks.f_50069_.m_49966_());
            player.m_146922_(yaws[i % 4]);
            BlockState placed = place(decorations.get(i).get(), floor, Direction.UP);
            assertSame(decorations.get(i).get(), placed.m_60734_());
            // The state string is the failure message, so a wrong facing shows the whole placed
            // state.
            assertEquals(player.m_6350_(), placed.m_61143_(HorizontalDirectionalBlock.f_54117_), placed.toString());
            // The main-hand stack must be empty after each placement, so placing uses up what was
            // held.
            assertEquals(0, player.m_21205_().m_41613_());
        }
        // Aged stone gets its own floor at z = 2 and must start at age 0.
        level.m_46597_(base.m_142082_(0, 0, 2), Blocks.f_50069_.m_49966_());
        assertEquals(0, place(BlockInit.aged_stone.get(), base.m_142082_(0, 0, 2), Direction.UP).m_61143_(BlockAgedStone.AGE));
    }

    @Test
    void bloodPuddlesTakeARandomType() {
        Set<Integer> types = new HashSet<>();
        // Forty placements give the random type room to show at least two values. The checks only
        // need more than one distinct type, with every type in 0 to 5.
        for (int i = 0; i < 40; i++) {
            level.m_46597_(base.m_142082_(i, 0, 0), Blocks.f_50069_.m_49966_());
            types.add(place(BlockInit.blood_puddle.get(), base.m_142082_(i, 0, 0), Direction.UP).m_61143_(BlockBloodPuddle.TYPE));
        }
        assertTrue(types.size() > 1, types.toString());
        assertTrue(types.stream().allMatch(t -> t >= 0 && t <= 5));
    }

    @Test
    void stoneArchesTakeTheirHalfFromTheClick() {
        level.m_46597_(base, Blocks.f_50069_.m_49966_());
        Block arch = BlockInit.stone_arch.get(), half = BlockInit.stone_arch_half.get();
        // A click on the top face (y 65) gives the bottom half, and a click on the underside (y
        // 64) gives the top half.
        assertEquals(Half.BOTTOM, placeAt(arch, base, Direction.UP, 0.5, 65, 0.5).m_61143_(BlockStoneArch.HALF));
        assertEquals(Half.TOP, placeAt(arch, base, Direction.DOWN, 0.5, 64, 0.5).m_61143_(BlockStoneArch.HALF));
        // On side faces the height of the click within the block at y 64 decides the half: 64.7 is
        // above the middle and gives TOP, while 64.3 below it gives BOTTOM. The glass arch is read
        // through the same HALF property.
        assertEquals(Half.TOP, placeAt(BlockInit.stone_glass_arch.get(), base, Direction.EAST, 1, 64.7, 0.5).m_61143_(BlockStoneArch.HALF));
        assertEquals(Half.BOTTOM, placeAt(arch, base, Direction.WEST, 0, 64.3, 0.5).m_61143_(BlockStoneArch.HALF));
        player.m_146922_(180); // facing north: the click's x picks the left or right half
        // With the player facing north, a click on the south face at x 0.8 gives the right half,
        // and the height 64.7 makes it the top half.
        BlockState right = placeAt(half, base, Direction.SOUTH, 0.8, 64.7, 1);
        assertEquals(Half.TOP, right.m_61143_(BlockStoneArchHalf.HALF));
        assertEquals(LRState.RIGHT, right.m_61143_(BlockStoneArchHalf.LR));
        level.m_46597_(base.m_142127_(), Blocks.f_50016_.m_49966_());
        // A click on the north face at x 0.2 gives the left half.
        assertEquals(LRState.LEFT, placeAt(half, base, Direction.NORTH, 0.2, 64.2, 0).m_61143_(BlockStoneArchHalf.LR));
    }
}
