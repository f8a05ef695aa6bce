/*
 * Exercises signs that hold one display item, using hand-wired Mixed* block, block-entity and
 * renderer classes that forward to the mixin classes. Each test places SIGN at POS in the server
 * or client level through sign(). It then drives the sign with JobTest's use helper, a left-click,
 * breaking, NBT save and load, update tags or the renderer, and checks inventories, drops and
 * drawn items or vertices. SIGN and POS are shared statics, so every test works on the same block
 * instance at the same position. The last test reads the mixin config resource to check which
 * mixins are registered for each side.
 */
package com.weltano.jcslabs.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.weltano.jcslabs.JobTest;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.util.mixins.duckinterfaces.IItemSignBlockEntity;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Job 21, signs with items. The stand-in applies no mixins, so the Mixed* classes below are the sign classes as the mixin
 * runtime leaves them: the mixin's members joined in (here by delegation to an instance of the mixin class) and its
 * @Inject handlers called at HEAD / RETURN with a CallbackInfo, the host's body skipped when the handler cancels.
 */
class SignMixinJobsTest extends JobTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final BlockBehaviour.Properties PROPS = BlockBehaviour.Properties.m_60926_(Blocks.f_50095_);
    static final MixedSign SIGN = new MixedSign();

    static class MixedSign extends StandingSignBlock {
        /**
         * The delegate's own m_142194_ returns null; placed signs get their entity from the
         * override below, so the delegate serves only for its use handler and the two methods
         * forwarded to it.
         */
        final SignBlockMixin mixin = new SignBlockMixin(PROPS) { public BlockEntity m_142194_(BlockPos p, BlockState s) { return null; } };
        MixedSign() { super(PROPS, WoodType.f_61830_); }
        @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new MixedSignEntity(pos, state); }
        @Override public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) {
            CallbackInfoReturnable<InteractionResult> cir = new CallbackInfoReturnable<>("m_6227_", true);
            mixin.use(s, l, p, pl, h, hit, cir);
            // If the handler cancels, its return value stands and vanilla use is skipped;
            // otherwise vanilla use runs, as the dye and ink uses in the second test rely on.
            return cir.isCancelled() ? cir.getReturnValue() : super.m_6227_(s, l, p, pl, h, hit);
        }
        /**
         * These two forward only to the delegate and never call super, so breaking and
         * left-clicking behave exactly as the delegate's own versions do.
         */
        @Override public void m_6810_(BlockState o, Level l, BlockPos p, BlockState n, boolean m) { mixin.m_6810_(o, l, p, n, m); }
        @Override public void m_6256_(BlockState s, Level l, BlockPos p, Player pl) { mixin.m_6256_(s, l, p, pl); }
    }

    static class MixedSignEntity extends SignBlockEntity implements IItemSignBlockEntity {
        final SignBlockEntityMixin mixin;
        /**
         * Each entity gets its own delegate, built with the vanilla sign entity type and the same
         * position and state; the display item lives in that delegate.
         */
        MixedSignEntity(BlockPos pos, BlockState state) { super(pos, state); mixin = new SignBlockEntityMixin(BlockEntityType.f_58924_, pos, state) {}; }
        /**
         * super runs first, so the entity already has its level when the delegate is given it.
         */
        @Override public void m_142339_(Level l) { super.m_142339_(l); mixin.m_142339_(l); }
        /**
         * The vanilla body runs before the handler, which gets a non-cancellable CallbackInfo, so
         * the delegate's key is written beside the vanilla text keys; the save test checks both
         * displayItem and Text1.
         */
        @Override protected void m_183515_(CompoundTag tag) { super.m_183515_(tag); mixin.saveAdditional(tag, new CallbackInfo("m_183515_", false)); }
        @Override public void m_142466_(CompoundTag tag) { super.m_142466_(tag); mixin.load(tag, new CallbackInfo("m_142466_", false)); }
        public boolean addDisplayItem(ItemStack s) { return mixin.addDisplayItem(s); }
        public boolean hasDisplayItem() { return mixin.hasDisplayItem(); }
        public ItemStack removeDisplayItem() { return mixin.removeDisplayItem(); }
        public ItemStack getDisplayItem() { return mixin.getDisplayItem(); }
    }

    static class MixedSignRenderer extends SignRenderer {
        final SignRendererMixin mixin = new SignRendererMixin();
        /**
         * The delegate is built with no arguments, so the two fields the super constructor fills
         * from ctx are copied into it before it draws.
         */
        MixedSignRenderer(BlockEntityRendererProvider.Context ctx) { super(ctx); mixin.f_173632_ = f_173632_; mixin.f_173633_ = f_173633_; }
        @Override public void m_6922_(SignBlockEntity s, float pt, PoseStack ps, MultiBufferSource b, int light, int overlay) {
            CallbackInfo ci = new CallbackInfo("m_6922_", true);
            mixin.render(s, pt, ps, b, light, overlay, ci);
            if (!ci.isCancelled()) super.m_6922_(s, pt, ps, b, light, overlay);
        }
    }

    MixedSignEntity sign(Level on) {
        on.m_46597_(POS, SIGN.m_49966_());
        // The cast would fail for any other block entity; SIGN's m_142194_ makes a
        // MixedSignEntity.
        return (MixedSignEntity) on.m_7702_(POS);
    }

    int count(Item item) {
        int n = 0;
        // Sums the counts over slots 0 to 35, so an item split across several stacks is counted
        // whole.
        for (int i = 0; i < 36; i++) if (player.m_150109_().m_8020_(i).m_150930_(item)) n += player.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    @Test
    void rightClickMountsOneItemAndLeftClickTakesItBack() {
        MixedSignEntity be = sign(level);
        ItemStack waffles = new ItemStack(ItemInit.ICE_WAFFLE.get(), 3);
        // Three waffles in hand: one is mounted and 3 - 1 = 2 stay in the stack.
        assertEquals(InteractionResult.SUCCESS, use(POS, waffles, Direction.NORTH));
        assertEquals(2, waffles.m_41613_());
        assertTrue(be.getDisplayItem().m_150930_(ItemInit.ICE_WAFFLE.get()));
        assertEquals(1, be.getDisplayItem().m_41613_());

        ItemStack bread = new ItemStack(Items.f_42406_, 2); // a second item is refused and kept
        use(POS, bread, Direction.NORTH);
        assertEquals(2, bread.m_41613_());
        assertTrue(be.getDisplayItem().m_150930_(ItemInit.ICE_WAFFLE.get()));

        level.m_8055_(POS).m_60686_(level, POS, player); // left-click
        // After the left-click the sign is empty and the single waffle is back in the inventory;
        // the bread can then mount, going from 2 to 1.
        assertFalse(be.hasDisplayItem());
        assertEquals(1, count(ItemInit.ICE_WAFFLE.get()));
        use(POS, bread, Direction.NORTH);
        assertTrue(be.getDisplayItem().m_150930_(Items.f_42406_));
        assertEquals(1, bread.m_41613_());
    }

    @Test
    void dyeAndInksKeepTheirVanillaUseAndTheClientChangesNothing() {
        MixedSignEntity be = sign(level);
        // A red DyeItem made here: one use recolours the text and spends one of the 2 dyes.
        ItemStack dye = new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties()), 2);
        use(POS, dye, Direction.NORTH);
        assertEquals(DyeColor.RED, be.m_59753_());
        // The two inks switch the flag read by m_155727_ on and then off; none of the three uses
        // mounts an item, so they reach vanilla use.
        use(POS, new ItemStack(Items.f_151056_), Direction.NORTH);
        assertTrue(be.m_155727_());
        use(POS, new ItemStack(Items.f_42532_), Direction.NORTH);
        assertFalse(be.m_155727_());
        assertFalse(be.hasDisplayItem());
        assertEquals(1, dye.m_41613_());

        MixedSignEntity client = sign(clientLevel);
        ItemStack waffle = new ItemStack(ItemInit.ICE_WAFFLE.get());
        // On the client the use still reports SUCCESS but mounts nothing and keeps the waffle, so
        // mounting happens only on the server.
        assertEquals(InteractionResult.SUCCESS, use(clientLevel, clientPlayer, POS, waffle, Direction.NORTH));
        assertFalse(client.hasDisplayItem());
        assertEquals(1, waffle.m_41613_());
    }

    @Test
    void breakingTheSignDropsTheItemButTurningItKeepsIt() {
        MixedSignEntity be = sign(level);
        use(POS, new ItemStack(ItemInit.POOP.get()), Direction.NORTH);
        // Changing only the turning property keeps the same entity object and its item, and no
        // item entity is spawned.
        level.m_46597_(POS, level.m_8055_(POS).m_61124_(StandingSignBlock.f_56987_, 4));
        assertSame(be, level.m_7702_(POS));
        assertTrue(be.hasDisplayItem());
        assertTrue(level.allEntities().stream().noneMatch(e -> e instanceof ItemEntity));

        // Breaking through the player drops the mounted item; drops are filtered to that item and
        // must total exactly 1, and the block entity is gone afterwards.
        player.f_8941_.m_9280_(POS);
        List<ItemStack> drops = new ArrayList<>();
        for (Entity e : level.allEntities()) if (e instanceof ItemEntity ie) drops.add(ie.m_32055_());
        assertEquals(1, drops.stream().filter(s -> s.m_150930_(ItemInit.POOP.get())).mapToInt(ItemStack::m_41613_).sum());
        assertNull(level.m_7702_(POS));
    }

    @Test
    void displayItemIsSavedUnderItsKeyAndLoadedBack() {
        MixedSignEntity be = sign(level);
        // Five tagged items: only one is mounted, and the reloaded item keeps the "owner" tag, so
        // the stack's NBT survives the round trip with count 1.
        ItemStack named = new ItemStack(ItemInit.ICE_WAFFLE_MOCHA.get(), 5);
        named.m_41784_().m_128359_("owner", "steve");
        use(POS, named, Direction.NORTH);
        CompoundTag tag = be.m_187480_();
        assertTrue(tag.m_128441_("displayItem") && tag.m_128441_("Text1"));

        // This entity is never placed in a level; m_142466_ alone restores the item.
        MixedSignEntity loaded = new MixedSignEntity(POS, SIGN.m_49966_());
        loaded.m_142466_(tag);
        assertTrue(loaded.getDisplayItem().m_150930_(ItemInit.ICE_WAFFLE_MOCHA.get()));
        assertEquals(1, loaded.getDisplayItem().m_41613_());
        assertEquals("steve", loaded.getDisplayItem().m_41783_().m_128461_("owner"));

        MixedSignEntity client = sign(clientLevel); // the update tag brings it to the client, and its removal too
        client.handleUpdateTag(be.m_5995_());
        assertTrue(client.getDisplayItem().m_150930_(ItemInit.ICE_WAFFLE_MOCHA.get()));
        be.removeDisplayItem();
        // After removal, a fresh update tag empties the client copy, so loading it clears the old
        // item instead of keeping it.
        client.handleUpdateTag(be.m_5995_());
        assertFalse(client.hasDisplayItem());
    }

    @Test
    void rendererDrawsTheItemOnBothFaces() {
        Minecraft mc = Minecraft.m_91087_();
        MixedSignRenderer renderer = new MixedSignRenderer(new BlockEntityRendererProvider.Context(mc.m_167982_(), mc.m_91289_(), mc.m_167973_(), mc.f_91062_));
        MixedSignEntity be = sign(clientLevel);
        List<ItemStack> drawn = mc.m_91291_().rendered();
        int before = drawn.size();
        // With no item mounted, rendering adds nothing to the list of rendered items.
        renderer.m_6922_(be, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0, 0);
        assertEquals(before, drawn.size());

        be.addDisplayItem(new ItemStack(ItemInit.ICE_WAFFLE.get()));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        renderer.m_6922_(be, 0, new PoseStack(), buffers, 0xF000F0, 0);
        // One mounted item is drawn twice, both copies of that item, once for each face of the
        // board.
        assertEquals(2, drawn.size() - before);
        assertTrue(drawn.subList(before, drawn.size()).stream().allMatch(s -> s.m_150930_(ItemInit.ICE_WAFFLE.get())));
        // The vertices come from the buffer for that render type; the first 24 belong to the front
        // copy and the next 24 to the back.
        List<float[]> v = buffers.buffers().get(RenderType.m_110473_(TextureAtlas.f_118259_)).vertices();
        assertEquals(48, v.size()); // one box per face: the front copy in front of the board (z > 0.5), the back one behind
        assertTrue(v.subList(0, 24).stream().mapToDouble(p -> p[2]).average().getAsDouble() > 0.5);
        assertTrue(v.subList(24, 48).stream().mapToDouble(p -> p[2]).average().getAsDouble() < 0.5);
    }

    @Test
    void mixinConfigJoinsTheThreeMixins() {
        // Reads jcslabs.mixins.json from the test class path; the arrays are compared as JSON
        // text, so names and order must match exactly, with the renderer mixin listed only under
        // "client".
        JsonObject cfg = new JsonParser().parse(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("jcslabs.mixins.json"))).getAsJsonObject();
        assertEquals("com.weltano.jcslabs.mixins", cfg.get("package").getAsString());
        assertEquals("[\"SignBlockMixin\",\"SignBlockEntityMixin\"]", cfg.get("mixins").toString());
        assertEquals("[\"SignRendererMixin\"]", cfg.get("client").toString());
    }
}
