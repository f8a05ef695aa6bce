package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltano.jcslabs.blocks.BlockAgedStone;
import com.weltano.jcslabs.entities.EntityAgeCapsule;
import com.weltano.jcslabs.entities.EntityPopulation;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class CapsuleJobsTest extends JobTest {

    /** The player at (x, y, z) looking by the given angles throws the capsules held in the main hand. */
    private ItemStack throwCapsule(ItemStack held, double x, double y, double z, float xRot, float yRot) {
        player.m_6034_(x, y, z);
        player.m_146926_(xRot);
        player.m_146922_(yRot);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return held.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19095_();
    }

    @Test
    void thrownCapsuleAgesStoneAroundWhereItLandsByDistance() {
        Block aged = BlockInit.aged_stone.get();
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50222_.m_49966_());
        level.m_46597_(new BlockPos(0, 63, 0), aged.m_49966_().m_61124_(BlockAgedStone.AGE, 3));
        level.m_46597_(new BlockPos(1, 63, 1), Blocks.f_50493_.m_49966_());
        ItemStack held = throwCapsule(new ItemStack(ItemInit.AGE_CAPSULE.get(), 2), 0.5, 70, 0.5, 90, 0);
        assertEquals(1, held.m_41613_());
        EntityAgeCapsule capsule = (EntityAgeCapsule) level.allEntities().stream().filter(e -> e instanceof EntityAgeCapsule).findFirst().orElseThrow();
        assertSame(EntityInit.AGE_CAPSULE_ENTITY.get(), capsule.m_6095_());
        level.runTicks(20);
        assertTrue(capsule.m_146910_(), "the capsule breaks where it lands");

        assertEquals(13, level.m_8055_(new BlockPos(0, 63, 0)).m_61143_(BlockAgedStone.AGE), "aged stone ages further by 10 at the centre");
        assertSame(Blocks.f_50493_, level.m_8055_(new BlockPos(1, 63, 1)).m_60734_());
        int changed = 0;
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++) {
                BlockState s = level.m_8055_(new BlockPos(x, 63, z));
                if (Math.abs(x) == 3 || Math.abs(z) == 3) assertSame(Blocks.f_50222_, s.m_60734_(), "outside the 5x5x5 cube");
                else if (s.m_60734_() == aged && (x != 0 || z != 0)) {
                    changed++;
                    assertEquals((int) (10 - 2.5 * Math.sqrt(x * x + z * z)), s.m_61143_(BlockAgedStone.AGE));
                }
            }
        assertTrue(changed > 5, "most stone in the cube is aged: " + changed);
    }

    @Test
    void aHitBlazeIsHurtOtherEntitiesAreNotAndCreativeKeepsTheCapsule() {
        Blaze blaze = new Blaze(null, level);
        blaze.m_6034_(0.5, 64, 3);
        level.m_7967_(blaze);
        throwCapsule(new ItemStack(ItemInit.AGE_CAPSULE.get(), 2), 0.5, 64, 0.5, 0, 0);
        level.runTicks(4);
        assertEquals(blaze.m_21233_() - 3, blaze.m_21223_());

        EntityPopulation student = EntityInit.STUDENT_ENTITY.get().m_20615_(level);
        student.m_6034_(20.5, 64, 3);
        level.m_7967_(student);
        player.m_150110_().f_35937_ = true;
        assertEquals(2, throwCapsule(new ItemStack(ItemInit.AGE_CAPSULE.get(), 2), 20.5, 64, 0.5, 0, 0).m_41613_());
        level.runTicks(4);
        assertEquals(6, student.m_21223_());
    }
}
