package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.blocks.BlockBookpile;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityAdvancedBookshelf;
import com.weltano.jcslabs.tileentity.TileEntityAmbo;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Job 8: advanced bookshelf (7 slots by click position), ambo (one book), book pile (1 to 5). */
class BookJobsTest extends JobTest {
    private static final BlockPos P = new BlockPos(0, 64, 0);

    /** Right-clicks face of the block at pos at x fraction fx (0 = west edge) with held. */
    private InteractionResult click(BlockPos pos, Direction face, double fx, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        Vec3 v = hit(pos, face).m_82450_();
        return level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + fx, v.f_82480_, v.f_82481_), face, pos, false));
    }

    private List<Item> drops() {
        return level.m_45976_(ItemEntity.class, null).stream().map(e -> e.m_32055_().m_41720_()).collect(Collectors.toList());
    }

    private void attack(BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        level.m_8055_(pos).m_60686_(level, pos, player);
    }

    @Test
    void bookshelfTakesBooksIntoTheClickedSlotGivesThemBackAndDropsThemWhenBroken() {
        placeOnStone(BlockInit.advanced_bookshelf_birch_planks.get(), P); // facing SOUTH: the front is the north face
        TileEntityAdvancedBookshelf shelf = (TileEntityAdvancedBookshelf) level.m_7702_(P);
        ItemStack books = new ItemStack(Items.f_42517_, 2);
        assertEquals(InteractionResult.SUCCESS, click(P, Direction.NORTH, 0.95, books)); // viewer's left = east
        assertEquals(1, books.m_41613_());
        assertEquals(InteractionResult.SUCCESS, click(P, Direction.UP, 0.05, new ItemStack(Items.f_42614_)));
        assertEquals(InteractionResult.SUCCESS, click(P, Direction.DOWN, 0.5, new ItemStack(Items.f_42690_)));
        assertEquals(Items.f_42517_, shelf.m_8020_(0).m_41720_());
        assertEquals(Items.f_42614_, shelf.m_8020_(6).m_41720_());
        assertEquals(Items.f_42690_, shelf.m_8020_(3).m_41720_());
        assertEquals(1, shelf.m_8020_(0).m_41613_());
        player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, click(P, Direction.NORTH, 0.95, ItemStack.f_41583_));
        assertTrue(shelf.m_8020_(0).m_41619_());
        assertTrue(player.m_150109_().m_36063_(new ItemStack(Items.f_42517_)));
        player.m_20260_(false);
        player.f_8941_.m_9280_(P);
        assertTrue(level.m_8055_(P).m_60795_());
        assertEquals(List.of(Items.f_42690_, Items.f_42614_), drops()); // slot order
    }

    @Test
    void aBookTakenWithAFullInventoryDropsAtThePlayer() {
        placeOnStone(BlockInit.advanced_bookshelf.get(), P);
        click(P, Direction.NORTH, 0.5, new ItemStack(Items.f_42517_));
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, new ItemStack(ItemInit.BOOK_PILE.get(), 64));
        player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, click(P, Direction.NORTH, 0.5, new ItemStack(ItemInit.BOOK_PILE.get(), 64)));
        assertTrue(((TileEntityAdvancedBookshelf) level.m_7702_(P)).m_8020_(3).m_41619_());
        assertEquals(List.of(Items.f_42517_), drops());
    }

    @Test
    void bookshelfRefusesOtherItemsTakenSlotsAndOtherFaces() {
        placeOnStone(BlockInit.advanced_bookshelf.get(), P);
        TileEntityAdvancedBookshelf shelf = (TileEntityAdvancedBookshelf) level.m_7702_(P);
        assertEquals(InteractionResult.PASS, click(P, Direction.NORTH, 0.5, new ItemStack(ItemInit.BOOK_PILE.get())));
        assertEquals(InteractionResult.PASS, click(P, Direction.SOUTH, 0.5, new ItemStack(Items.f_42517_)));
        assertEquals(InteractionResult.PASS, click(P, Direction.EAST, 0.5, new ItemStack(Items.f_42517_)));
        for (int i = 0; i < 7; i++) assertTrue(shelf.m_8020_(i).m_41619_());
        click(P, Direction.NORTH, 0.5, new ItemStack(Items.f_42517_));
        ItemStack knowledge = new ItemStack(Items.f_42750_);
        assertEquals(InteractionResult.PASS, click(P, Direction.NORTH, 0.5, knowledge));
        assertEquals(1, knowledge.m_41613_());
        assertEquals(Items.f_42517_, shelf.m_8020_(3).m_41720_());
        player.m_20260_(true);
        assertEquals(InteractionResult.PASS, click(P, Direction.NORTH, 0.05, ItemStack.f_41583_));
    }

    @Test
    void amboHoldsOneBookOnItsTopHalfAndDropsItOnAnEmptyHandedLeftClick() {
        placeOnStone(BlockInit.ambo.get(), P); // facing SOUTH, like the player
        BlockPos top = P.m_7494_();
        TileEntityAmbo ambo = (TileEntityAmbo) level.m_7702_(top);
        ItemStack written = new ItemStack(Items.f_42615_, 2);
        assertEquals(InteractionResult.SUCCESS, use(top, written, Direction.NORTH));
        assertEquals(1, written.m_41613_());
        assertEquals(Items.f_42615_, ambo.m_8020_(0).m_41720_());
        assertEquals(1, ambo.m_8020_(0).m_41613_());
        assertEquals(InteractionResult.PASS, use(top, new ItemStack(Items.f_42517_), Direction.NORTH));
        attack(top, written); // not with a full hand
        assertTrue(drops().isEmpty());
        attack(top, ItemStack.f_41583_);
        assertTrue(ambo.m_7983_());
        assertEquals(List.of(Items.f_42615_), drops());
    }

    @Test
    void amboTakesBooksOnlyOnItsTopFacingItsWayAndDropsItsBookWhenBroken() {
        placeOnStone(BlockInit.ambo.get(), P);
        BlockPos top = P.m_7494_();
        assertEquals(InteractionResult.PASS, use(P, new ItemStack(Items.f_42517_), Direction.NORTH));
        player.m_146922_(90);
        assertEquals(InteractionResult.PASS, use(top, new ItemStack(Items.f_42517_), Direction.EAST));
        assertTrue(((TileEntityAmbo) level.m_7702_(top)).m_7983_());
        player.m_146922_(0);
        use(top, new ItemStack(Items.f_42690_), Direction.NORTH);
        player.f_8941_.m_9280_(P);
        assertTrue(level.m_8055_(top).m_60795_());
        assertEquals(List.of(Items.f_42690_), drops());
    }

    @Test
    void bookPileGrowsToFiveBooksAndGivesOneBackOnALeftClick() {
        placeOnStone(BlockInit.book_pile.get(), P);
        assertEquals(1, level.m_8055_(P).m_61143_(BlockBookpile.STACK_SIZE));
        ItemStack piles = new ItemStack(ItemInit.BOOK_PILE.get(), 5);
        for (int i = 0; i < 4; i++) assertEquals(InteractionResult.SUCCESS, use(P, piles, Direction.UP));
        assertEquals(5, level.m_8055_(P).m_61143_(BlockBookpile.STACK_SIZE));
        assertEquals(InteractionResult.PASS, use(P, piles, Direction.UP));
        assertEquals(1, piles.m_41613_());
        attack(P, ItemStack.f_41583_);
        assertEquals(4, level.m_8055_(P).m_61143_(BlockBookpile.STACK_SIZE));
        assertEquals(List.of(ItemInit.BOOK_PILE.get()), drops());
    }

    @Test
    void bookPileTakesOnlyItsOwnItemAndKeepsItsLastBook() {
        placeOnStone(BlockInit.book_pile.get(), P);
        assertEquals(InteractionResult.PASS, use(P, new ItemStack(Items.f_42517_), Direction.UP));
        use(P, new ItemStack(ItemInit.BOOK_PILE.get()), Direction.UP);
        attack(P, new ItemStack(ItemInit.BOOK_PILE.get()));
        assertEquals(2, level.m_8055_(P).m_61143_(BlockBookpile.STACK_SIZE));
        attack(P, ItemStack.f_41583_);
        attack(P, ItemStack.f_41583_);
        assertEquals(1, level.m_8055_(P).m_61143_(BlockBookpile.STACK_SIZE));
        assertEquals(1, drops().size());
    }
}
