/*
 * Checks the potions jar and the brewing cauldron by placing them on stone in the shared test
 * world and right-clicking them through the JobTest use helper. Results are read from the block
 * entities, the player's inventory, the item entities left after breaking, and the look-at
 * tooltip. The jar holds one kind at a time, either potions of one type or dirt, up to 27. The
 * cauldron holds one poured potion and one ingredient and brews them over ticks. Flint and steel,
 * water and the block above decide whether the cauldron is lit.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.weltano.jcslabs.blocks.BlockBrewingCauldron;
import com.weltano.jcslabs.blocks.BlockLightDummy;
import com.weltano.jcslabs.blocks.BlockPotionsJar;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityBrewingCauldron;
import com.weltano.jcslabs.tileentity.TileEntityPotionsJar;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.TooltipPosition;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

/** Job 11: potions jar, brewing cauldron and the look-at tooltip. */
class PotionJobsTest extends JobTest {
    /**
     * The spot for a single block; tests that need a second block use other x coordinates on the
     * same row.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    static final Direction UP = Direction.UP;
    static final InteractionResult OK = InteractionResult.SUCCESS, PASS = InteractionResult.PASS;
    /**
     * The one tooltip line a jar holding potion f_43612_ shows, both on the dropped item and in
     * the look-at tooltip.
     */
    static final String SPEED = "effect.minecraft.speed (3:00)";

    static ItemStack potion(Potion p) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), p); }

    private TileEntityPotionsJar jar(ItemStack... fills) { return jar(P, fills); }

    /**
     * Each fill is used on the top face in order; passing the same stack object twice uses it
     * twice, and it shrinks each time.
     */
    private TileEntityPotionsJar jar(BlockPos at, ItemStack... fills) {
        placeOnStone(BlockInit.potions_jar.get(), at);
        for (ItemStack s : fills) use(at, s, UP);
        return (TileEntityPotionsJar) level.m_7702_(at);
    }

    private TileEntityBrewingCauldron cauldron(BlockPos at) {
        placeOnStone(BlockInit.brewing_cauldron.get(), at);
        return (TileEntityBrewingCauldron) level.m_7702_(at);
    }

    /** How many of item (with potion p, or any when p is null) the player's inventory holds. */
    private int held(Item item, Potion p) {
        int n = 0;
        // Only slots 0 to 35 are scanned. A null p matches a stack with any potion or none;
        // otherwise the stack's potion must be exactly p.
        for (int i = 0; i < 36; i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (s.m_150930_(item) && (p == null || PotionUtils.m_43579_(s) == p)) n += s.m_41613_();
        }
        return n;
    }

    private List<ItemStack> drops() {
        List<ItemStack> out = new ArrayList<>();
        // Every item entity in the level counts, including drops from earlier in the same test,
        // which is why the breaking test clears them halfway.
        for (ItemEntity e : level.m_6443_(ItemEntity.class, null, e -> true)) out.add(e.m_32055_());
        return out;
    }

    private static List<String> lines(List<Component> tooltip) { return tooltip.stream().map(Component::getString).toList(); }

    @Test
    void jarFillsFromPotionsAndBottlesDrawThemOut() {
        TileEntityPotionsJar jar = jar();
        // The first potion goes in and the hand is left holding f_42590_ in its place.
        assertEquals(OK, use(P, potion(Potions.f_43612_), UP));
        assertSame(Items.f_42590_, player.m_21205_().m_41720_());
        assertEquals(OK, use(P, potion(Potions.f_43612_), UP));
        assertEquals(2, jar.getAmount());
        ItemStack bottles = new ItemStack(Items.f_42590_, 2);
        // Each use of the two-stack draws one potion into the inventory: the jar goes 2, 1, 0, the
        // stack 2, 1, 0, and potions held 1, 2.
        assertEquals(OK, use(P, bottles, UP));
        assertEquals(1, jar.getAmount());
        assertEquals(1, bottles.m_41613_());
        assertEquals(1, held(Items.f_42589_, Potions.f_43612_));
        assertEquals(OK, use(P, bottles, UP));
        assertTrue(jar.m_7983_());
        assertEquals(2, held(Items.f_42589_, Potions.f_43612_));
        assertEquals(0, held(Items.f_42590_, null));
    }

    @Test
    void jarTakesDirtAndAnEmptyHandTakesItOut() {
        ItemStack dirt = new ItemStack(Items.f_42329_, 3);
        TileEntityPotionsJar jar = jar(dirt, dirt);
        assertEquals(2, jar.getAmount());
        // The same dirt stack of 3 goes in once per use, leaving 1.
        assertEquals(1, dirt.m_41613_());
        // An empty hand takes one dirt back out to the inventory.
        assertEquals(OK, use(P, ItemStack.f_41583_, UP));
        assertEquals(1, jar.getAmount());
        assertEquals(1, held(Items.f_42329_, null));
    }

    @Test
    void jarRefusesOverflowOtherKindsAndEmptyHandsOnPotions() {
        TileEntityPotionsJar jar = jar();
        // 27 fills is the capacity; the 28th is refused with PASS and the same stack object stays
        // in hand, not used up.
        for (int i = 0; i < 27; i++) assertEquals(OK, use(P, potion(Potions.f_43612_), UP));
        ItemStack extra = potion(Potions.f_43612_);
        assertEquals(PASS, use(P, extra, UP));
        assertEquals(27, jar.getAmount());
        assertSame(extra, player.m_21205_());
        // Drawing one out brings the jar to 26, so the refusals below aren't caused by a full jar.
        use(P, new ItemStack(Items.f_42590_), UP);
        // A jar holding one potion type refuses a different potion, dirt and an empty hand, and
        // its first slot still holds f_43612_.
        assertEquals(PASS, use(P, potion(Potions.f_43602_), UP));
        assertEquals(PASS, use(P, new ItemStack(Items.f_42329_), UP));
        assertEquals(PASS, use(P, ItemStack.f_41583_, UP));
        assertEquals(26, jar.getAmount());
        assertSame(Potions.f_43612_, PotionUtils.m_43579_(jar.m_8020_(0)));
    }

    @Test
    void brokenJarKeepsItsPotionsInItsItemAndPlacingRestoresThem() {
        jar(potion(Potions.f_43612_), potion(Potions.f_43612_), potion(Potions.f_43612_));
        // The picked stack is taken before breaking, while the block and its contents still exist.
        ItemStack picked = level.m_8055_(P).getCloneItemStack(hit(P, UP), level, P, player);
        player.f_8941_.m_9280_(P);
        List<ItemStack> drops = drops();
        // Breaking yields exactly one item entity, the jar item, not loose potions.
        assertEquals(1, drops.size());
        ItemStack item = drops.get(0);
        assertSame(ItemInit.POTIONS_JAR.get(), item.m_41720_());
        for (ItemStack s : List.of(item, picked)) {
            // Both the dropped and the picked stack keep the contents under "StoredPotion" as one
            // stack of count 3, not three entries.
            ItemStack stored = ItemStack.m_41712_(s.m_41783_().m_128469_("StoredPotion"));
            assertEquals(3, stored.m_41613_());
            assertSame(Potions.f_43612_, PotionUtils.m_43579_(stored));
        }
        List<Component> tooltip = new ArrayList<>();
        item.m_41720_().m_7373_(item, level, tooltip, () -> false);
        assertEquals(List.of(SPEED), lines(tooltip));

        BlockPos at = new BlockPos(4, 64, 0);
        level.m_46597_(at, Blocks.f_50069_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, item);
        ((BlockItem) item.m_41720_()).m_40576_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, item, hit(at, UP)));
        TileEntityPotionsJar placed = (TileEntityPotionsJar) level.m_7702_(at.m_7494_());
        assertEquals(3, placed.getAmount());
        assertSame(Potions.f_43612_, PotionUtils.m_43579_(placed.m_8020_(0)));

        // a dirt jar's item shows the dirt line; an empty jar drops a plain jar without one
        level.allEntities().removeIf(e -> e instanceof ItemEntity);
        // P is free again after the break, so a dirt jar can go there.
        jar(new ItemStack(Items.f_42329_));
        player.f_8941_.m_9280_(P);
        BlockPos empty = new BlockPos(8, 64, 0);
        jar(empty);
        player.f_8941_.m_9280_(empty);
        tooltip.clear();
        for (ItemStack s : drops()) s.m_41720_().m_7373_(s, level, tooltip, () -> false);
        // Of the two drops only the dirt jar adds a line, and only one stack, the empty jar's, has
        // no tag.
        assertEquals(List.of("jcslabs.potionsjar.dirt"), lines(tooltip));
        assertEquals(1, drops().stream().filter(s -> !s.m_41782_()).count());
    }

    @Test
    void lookAtTooltipShowsWhatTheClientsJarHolds() {
        List<Map.Entry<IComponentProvider, Class<?>>> body = loader.tooltipProviders.get(TooltipPosition.BODY);
        assertEquals(1, body.size());
        assertSame(BlockPotionsJar.class, body.get(0).getValue());
        IComponentProvider provider = body.get(0).getKey();
        // An empty anonymous config, so only the interface's default methods answer.
        IPluginConfig config = new IPluginConfig() { };
        TileEntityPotionsJar jar = jar(potion(Potions.f_43612_));
        // Copying the state to the client level gives the client its own empty block entity; the
        // tooltip reads that one, so it stays empty until the update packet is applied.
        clientLevel.m_46597_(P, level.m_8055_(P));
        TileEntityPotionsJar seen = (TileEntityPotionsJar) clientLevel.m_7702_(P);
        List<Component> tooltip = new ArrayList<>();
        provider.appendBody(tooltip, () -> seen, config);
        assertTrue(tooltip.isEmpty());
        seen.onDataPacket(null, jar.getUpdatePacket());
        provider.appendBody(tooltip, () -> seen, config);
        assertEquals(List.of(SPEED), lines(tooltip));
        // drained, the jar reaches the client empty; then filled with dirt
        use(P, new ItemStack(Items.f_42590_), UP);
        seen.onDataPacket(null, jar.getUpdatePacket());
        tooltip.clear();
        provider.appendBody(tooltip, () -> seen, config);
        assertTrue(tooltip.isEmpty());
        use(P, new ItemStack(Items.f_42329_), UP);
        seen.onDataPacket(null, jar.getUpdatePacket());
        // The list was left empty by the previous check, so it needs no clearing here.
        provider.appendBody(tooltip, () -> seen, config);
        assertEquals(List.of("jcslabs.potionsjar.dirt"), lines(tooltip));
    }

    @Test
    void cauldronBrewsAPouredPotionWithAnIngredient() {
        TileEntityBrewingCauldron cauldron = cauldron(P);
        assertEquals("container.brewing", cauldron.m_7755_().getString()); // placed from an unnamed item
        // Pouring potion f_43599_ leaves f_42590_ in hand.
        use(P, potion(Potions.f_43599_), UP);
        assertSame(Items.f_42590_, player.m_21205_().m_41720_());
        ItemStack wart = new ItemStack(Items.f_42588_, 2);
        use(P, wart, UP);
        // Only one of the two items is taken as the ingredient.
        assertEquals(1, wart.m_41613_());
        // After 400 ticks the fluid is unchanged and one tick more turns it into f_43602_, which
        // pins the brewing time at this boundary; the ingredient is used up.
        level.runTicks(400);
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(cauldron.getFluid()));
        level.runTicks(1);
        assertSame(Potions.f_43602_, PotionUtils.m_43579_(cauldron.getFluid()));
        assertTrue(cauldron.getIngredient().m_41619_());
        ItemStack bottle = new ItemStack(Items.f_42590_);
        // A bottle takes the brewed potion out as an f_42589_ stack and leaves the fluid empty.
        use(P, bottle, UP);
        assertSame(Potions.f_43602_, PotionUtils.m_43579_(player.m_21205_()));
        assertSame(Items.f_42589_, player.m_21205_().m_41720_());
        assertTrue(cauldron.getFluid().m_41619_());
    }

    @Test
    void cauldronKeepsWhatHasNoRecipeAndDropsItsContentsWhenBroken() {
        TileEntityBrewingCauldron cauldron = cauldron(P);
        use(P, potion(Potions.f_43612_), UP);
        ItemStack water = potion(Potions.f_43599_);
        // With a potion already in, a second one is refused and the same stack stays in hand.
        use(P, water, UP);
        assertSame(water, player.m_21205_());
        // f_42405_ is not taken as an ingredient; f_42501_ is, though nothing brews from it, so
        // after 450 ticks the fluid and the ingredient are both unchanged.
        use(P, new ItemStack(Items.f_42405_), UP);
        assertTrue(cauldron.getIngredient().m_41619_());
        use(P, new ItemStack(Items.f_42501_), UP);
        level.runTicks(450);
        assertSame(Potions.f_43612_, PotionUtils.m_43579_(cauldron.getFluid()));
        assertSame(Items.f_42501_, cauldron.getIngredient().m_41720_());
        // Breaking drops the held potion and the ingredient as items, and the space above is
        // cleared too.
        player.f_8941_.m_9280_(P);
        List<Item> dropped = drops().stream().map(ItemStack::m_41720_).toList();
        assertTrue(dropped.contains(Items.f_42589_) && dropped.contains(Items.f_42501_), dropped.toString());
        assertTrue(level.m_8055_(P.m_7494_()).m_60795_());
    }

    @Test
    void cauldronIsLitByFlintAndSteelAndPutOutByWater() {
        cauldron(P);
        BlockPos above = P.m_7494_();
        BlockState state = level.m_8055_(P);
        // A freshly placed cauldron is lit and has a BlockLightDummy above it.
        assertTrue(state.m_61143_(BlockBrewingCauldron.LIT));
        assertTrue(level.m_8055_(above).m_60734_() instanceof BlockLightDummy);
        // Taking the fluid state of Fluids.f_76193_ through SimpleWaterloggedBlock succeeds; the
        // cauldron becomes waterlogged, goes out, and the dummy above is gone.
        assertTrue(((SimpleWaterloggedBlock) state.m_60734_()).m_7361_(level, P, state, Fluids.f_76193_.m_76068_(false)));
        state = level.m_8055_(P);
        assertTrue(state.m_61143_(BlockBrewingCauldron.WATERLOGGED));
        assertFalse(state.m_61143_(BlockBrewingCauldron.LIT));
        assertTrue(level.m_8055_(above).m_60795_());

        // a block above puts a dry cauldron out too; flint and steel lights it once the space above is free
        BlockPos q = new BlockPos(4, 64, 0);
        cauldron(q);
        // Setting stone above an already placed cauldron is enough to put it out.
        level.m_46597_(q.m_7494_(), Blocks.f_50069_.m_49966_());
        assertFalse(level.m_8055_(q).m_61143_(BlockBrewingCauldron.LIT));
        ItemStack flint = new ItemStack(Items.f_42409_);
        // Flint and steel does nothing while the space above is blocked; once that space is
        // emptied, the same stack lights the cauldron and the dummy comes back.
        use(q, flint, UP);
        assertFalse(level.m_8055_(q).m_61143_(BlockBrewingCauldron.LIT));
        level.m_46597_(q.m_7494_(), Blocks.f_50016_.m_49966_());
        use(q, flint, UP);
        assertTrue(level.m_8055_(q).m_61143_(BlockBrewingCauldron.LIT));
        assertTrue(level.m_8055_(q.m_7494_()).m_60734_() instanceof BlockLightDummy);
    }
}
