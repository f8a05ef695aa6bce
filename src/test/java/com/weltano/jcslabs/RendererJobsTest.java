/*
 * Checks the client renderers against real contents. Each block with a block entity is placed on
 * its own stone spot and its empty drawing is measured. It is then filled through clicks or direct
 * slot writes and the world ticks. Afterwards each must draw more vertices, and together they must
 * cover every registered block entity renderer. The same test checks the recorded item and block
 * renders, the bookshelf's distance-based model, and the entity renderers. Separate tests cover
 * the jar's item renderer, grass slab tinting, and the face removal in CullableModelPart and the
 * book models.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.weltano.jcslabs.client.model.*;
import com.weltano.jcslabs.client.model.CullableModelPart.ModelSide;
import com.weltano.jcslabs.client.renderer.item.PotionsJarItemRenderer;
import com.weltano.jcslabs.entities.EntityAgeCapsule;
import com.weltano.jcslabs.entities.EntityOwl;
import com.weltano.jcslabs.entities.EntityPopulation;
import com.weltano.jcslabs.entities.animation.AnimationPosition.AnimationPositionValue;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.inventory.container.CookingSupplyPlateContainer;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import java.util.*;
import java.util.function.Function;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 22: the renderers ClientEvents registers draw what the block entities and entities hold; colours, jar item, model rules. */
class RendererJobsTest extends JobTest {
    // Ice cream comes from another food mod; the ice blocks know it by its item name.
    static final Item MOCHA = new Item(new Item.Properties()).setRegistryName("othermod", "mochaicecreamitem");
    static final Direction UP = Direction.UP;
    /**
     * The client instance through which all renderers, models, and item and block render records
     * are reached.
     */
    final Minecraft mc = Minecraft.m_91087_();
    /**
     * Each watched block entity's vertex count before filling; insertion order makes the checks
     * run in placement order.
     */
    private final Map<BlockPos, Integer> unfilled = new LinkedHashMap<>();

    @BeforeAll
    static void otherModItem() { ForgeRegistries.ITEMS.register(MOCHA); }

    private static ItemStack potion() { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43612_); }

    /** Places block on stone at the n-th spot (far apart, so machines find no suppliers but their own). */
    private BlockPos put(Block block, int n) {
        // Spots are 20 blocks apart along x, so n = 3 gives (60,64,0).
        BlockPos pos = new BlockPos(n * 20, 64, 0);
        placeOnStone(block, pos);
        return pos;
    }

    /** Right-clicks face of the block at pos at (x, y, z) within it, holding held. */
    private void useAt(BlockPos pos, Direction face, double x, double y, double z, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The hit point is the block's corner plus (x, y, z), so these fractions decide which
        // place on the block the click lands on.
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z), face, pos, false));
    }

    private MultiBufferSource.BufferSource draw(BlockEntity be) {
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Drawn with a partial tick of 0.9 into a fresh buffer source, so the result holds only
        // this block entity's vertices.
        mc.m_167982_().m_112267_(be, 0.9F, pose, buffers);
        // The new stack starts at depth 1; any other depth after the call means the renderer's
        // pushes and pops don't match.
        assertEquals(1, pose.depth(), be + " leaves its poses balanced");
        return buffers;
    }

    private List<float[]> draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        mc.m_91290_().m_114384_(entity, 0, 0, 0, 0, 0.5F, new PoseStack(), buffers, 0xF000F0);
        // Vertices from all render types are flattened into one list in buffer order, so two draws
        // can be compared vertex by vertex.
        return buffers.buffers().values().stream().flatMap(b -> b.vertices().stream()).toList();
    }

    /** Notes what the block entity at pos draws while it holds nothing yet. */
    private BlockPos watch(BlockPos pos) {
        unfilled.put(pos, draw(level.m_7702_(pos)).vertexCount());
        return pos;
    }

    @Test
    void everyRegisteredRendererDrawsWhatItsBlockEntityOrEntityHolds() {
        // The item and block render records are shared across tests, so they are emptied first.
        mc.m_91291_().rendered().clear();
        mc.m_91289_().rendered().clear();
        BlockPos plate = watch(put(BlockInit.cooking_supply_plate.get(), 3)); // two bowls, and a potato in flight from a barrel
        for (int i = 0; i < 2; i++) use(plate, new ItemStack(Items.f_42399_), UP);
        use(plate, ItemStack.f_41583_, UP); // its menu: a potato filter
        ((CookingSupplyPlateContainer) player.f_36096_).m_38853_(0).m_5852_(new ItemStack(Items.f_42620_));
        level.m_46597_(plate.m_142082_(4, 0, 0), Blocks.f_50618_.m_49966_());
        ((BarrelBlockEntity) level.m_7702_(plate.m_142082_(4, 0, 0))).m_6836_(0, new ItemStack(Items.f_42620_));
        TileEntityCookingMachine supply = (TileEntityCookingMachine) level.m_7702_(plate);
        // Ticks until the plate has a pull under way, giving up after 2000 ticks; if none starts,
        // the drawing checks below fail.
        for (int i = 0; i < 2000 && supply.getPullStates().isEmpty(); i++) level.runTicks(1);
        BlockPos shelf = watch(put(BlockInit.advanced_bookshelf.get(), 0)); // faces south: books go in through the north face
        // Clicks at 0.95, 0.5 and 0.05 across the north face put the three books in different
        // places.
        for (double x : new double[] {0.95, 0.5, 0.05}) useAt(shelf, Direction.NORTH, x, 0.5, 0, new ItemStack(Items.f_42517_));
        // The ambo's block entity is watched one block above where the ambo is placed.
        BlockPos ambo = watch(put(BlockInit.ambo.get(), 1).m_7494_());
        use(ambo, new ItemStack(Items.f_42615_), Direction.NORTH);
        BlockPos cauldron = watch(put(BlockInit.brewing_cauldron.get(), 2));
        use(cauldron, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_), UP);
        use(cauldron, new ItemStack(Items.f_42588_), UP);
        BlockPos board = watch(put(BlockInit.cooking_baking_board.get(), 4));
        for (int i = 0; i < 3; i++) use(board, new ItemStack(Items.f_42405_), UP);
        BlockPos stove = watch(put(BlockInit.cooking_stove.get(), 5));
        use(stove, new ItemStack(Items.f_41910_), UP);
        // The pan spot is above a stove; the pan is placed against that stove's top face and only
        // watched after that.
        BlockPos pan = put(BlockInit.cooking_stove.get(), 6).m_7494_();
        place(BlockInit.cooking_pan.get(), pan.m_7495_(), UP);
        use(watch(pan), new ItemStack(Items.f_42579_), UP);
        // A baseline of 0 means the saw table passes as long as its renderer draws anything.
        unfilled.put(put(BlockInit.sawtable.get(), 7), 0); // holds nothing
        BlockPos jar = watch(put(BlockInit.potions_jar.get(), 8));
        for (int i = 0; i < 2; i++) use(jar, potion(), UP);
        BlockPos toilet = watch(put(BlockInit.toilet.get(), 9));
        ((net.minecraft.world.Container) level.m_7702_(toilet)).m_6836_(0, new ItemStack(Items.f_42329_, 3));
        BlockPos ice = watch(put(BlockInit.ice_container.get(), 10));
        // The ice blocks are filled by clicks at set points: seven MOCHA into the container, two
        // MOCHA and then a waffle into the cup, a cup and then a MOCHA onto the top, and one MOCHA
        // onto the plate.
        useAt(ice, UP, 0.75, 0.7, 0.5, new ItemStack(MOCHA, 7));
        BlockPos cup = watch(put(BlockInit.ice_cup.get(), 11));
        for (int i = 0; i < 2; i++) useAt(cup, UP, 0.5, 0.3, 0.25, new ItemStack(MOCHA));
        useAt(cup, UP, 0.5, 0.3, 0.25, new ItemStack(ItemInit.ICE_WAFFLE.get()));
        BlockPos top = watch(put(BlockInit.ice_container_top.get(), 12));
        useAt(top, UP, 0.5, 0.6, 0.5, new ItemStack(ItemInit.ICE_CUP.get()));
        useAt(top, UP, 0.375, 0.75, 0.7, new ItemStack(MOCHA));
        useAt(watch(put(BlockInit.ice_plate.get(), 13)), UP, 0.5, 0.1, 0.25, new ItemStack(MOCHA));
        level.runTicks(10); // the potato flies, the dough is rolled, the pan tilts, the cauldron brews

        Set<Object> drawn = new HashSet<>();
        unfilled.forEach((pos, before) -> {
            BlockEntity be = level.m_7702_(pos);
            assertTrue(draw(be).vertexCount() > before, be + " draws what it holds");
            drawn.add(be.m_58903_());
        });
        // The drawn types must equal the registered renderer keys exactly, so a renderer for a
        // type not placed here fails, and so does a placed type without one.
        assertEquals(BlockEntityRenderers.providers().keySet(), drawn);
        List<Item> items = mc.m_91291_().rendered().stream().map(ItemStack::m_41720_).toList();
        // Each of these held items must have gone through the item renderer at least once.
        for (Item held : List.of(Items.f_42588_, Items.f_42620_, Items.f_41910_, Items.f_42579_, Items.f_42329_))
            assertTrue(items.contains(held), held + " drawn");
        assertTrue(mc.m_91289_().rendered().contains(((Block) BlockInit.ice_waffle.get()).m_49966_()), "the waffle on the cup");
        clientPlayer.m_6034_(0.5, 64, 13.5); // 13 blocks off the shelf: detailed books; further: the low-detail ones
        // Exactly one render type is used at each distance, so the two book models are never
        // mixed.
        assertEquals(Set.of(RenderType.m_110446_(new ResourceLocation("jcslabs", "textures/entities/book.png"))), draw(level.m_7702_(shelf)).buffers().keySet());
        clientPlayer.m_6034_(0.5, 64, 14.5);
        assertEquals(Set.of(RenderType.m_110446_(new ResourceLocation("jcslabs", "textures/entities/book_lod.png"))), draw(level.m_7702_(shelf)).buffers().keySet());

        EntityOwl owl = EntityInit.OWL_ENTITY.get().m_20615_(clientLevel);
        clientLevel.m_7967_(owl);
        int bare = draw(owl).size();
        owl.m_7822_((byte) 29); // the owl gets its letter
        // The letter adds one 24-vertex cube to the bare drawing.
        assertEquals(bare + 24, draw(owl).size());
        EntityPopulation student = EntityInit.STUDENT_ENTITY.get().m_20615_(clientLevel);
        clientLevel.m_7967_(student);
        // Vertices are compared by index, so the part order must stay the same between the two
        // draws.
        List<float[]> standing = draw(student);
        student.animatedRightArmPosition.setRotationX(-90, 0, AnimationPositionValue.LINEAR); // raises its right arm
        List<float[]> posed = draw(student);
        assertEquals(7 * 24, posed.size(), "head, hat, body, arms and legs");
        // Exactly 24 of the 168 vertices change, one part's worth, so nothing but the raised arm
        // moves.
        assertEquals(24, IntStream.range(0, 7 * 24).filter(i -> !Arrays.equals(standing.get(i), posed.get(i))).count(), "the right arm moved");
        placeOnStone(BlockInit.stripped_dark_oak_log_bench.get(), new BlockPos(0, 64, 20));
        // Using the bench with an empty hand gives the player the entity whose drawing is checked
        // next.
        use(new BlockPos(0, 64, 20), ItemStack.f_41583_, UP);
        assertEquals(0, draw(player.m_20202_()).size(), "a seat is invisible");
        EntityAgeCapsule capsule = new EntityAgeCapsule(clientLevel, clientPlayer); // just thrown
        assertEquals(0, draw(capsule).size(), "not drawn in the thrower's face");
        // Five blocks above the thrower, the capsule is drawn as a single 24-vertex item.
        capsule.m_6034_(clientPlayer.m_20185_(), clientPlayer.m_20186_() + 5, clientPlayer.m_20189_());
        assertEquals(24, draw(capsule).size(), "drawn as its item");
        // The registered entity renderers are exactly these four types.
        assertEquals(Set.of(EntityInit.OWL_ENTITY.get(), EntityInit.SEAT_ENTITY.get(), EntityInit.STUDENT_ENTITY.get(), EntityInit.AGE_CAPSULE_ENTITY.get()), EntityRenderers.providers().keySet());
    }

    @Test
    void jarItemDrawsTheJarAndTheStoredPotion() {
        BlockPos jar = put(BlockInit.potions_jar.get(), 0);
        for (int i = 0; i < 3; i++) use(jar, potion(), UP);
        BlockState state = level.m_8055_(jar);
        // The clone stack carries the three potions; the plain new stack holds none.
        ItemStack picked = state.m_60734_().getCloneItemStack(state, hit(jar, UP), level, jar, player);
        BlockEntityWithoutLevelRenderer renderer = ((IItemRenderProperties) ItemInit.POTIONS_JAR.get().getRenderPropertiesInternal()).getItemStackRenderer();
        assertSame(PotionsJarItemRenderer.INSTANCE, renderer);
        RenderType fluid = RenderType.m_110473_(new ResourceLocation("textures/block/water_still.png"));
        for (ItemStack stack : List.of(picked, new ItemStack(ItemInit.POTIONS_JAR.get()))) {
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            renderer.m_108829_(stack, ItemTransforms.TransformType.GUI, new PoseStack(), buffers, 0xF000F0, 0);
            boolean full = stack == picked;
            // The full jar adds 24 fluid vertices under the water texture to the jar's own 24. The
            // empty stack draws the jar alone and has no fluid buffer, which counts as 0.
            assertEquals(full ? 24 : 0, buffers.buffers().containsKey(fluid) ? buffers.buffers().get(fluid).vertexCount() : 0);
            assertEquals(full ? 48 : 24, buffers.vertexCount()); // the jar itself and the potion in it
        }
    }

    @Test
    void grassSlabIsTintedGrassGreenInTheWorldAndAsAnItem() {
        BlockPos slab = put(BlockInit.grass_slab.get(), 0);
        // In the world the slab takes the biome grass colour at its position. As an item it takes
        // the fixed GrassColor value at (0.5, 1.0). The dirt slab item has no colour and gets -1.
        assertEquals(BiomeColors.m_108793_(level, slab), mc.getBlockColors().m_92577_(level.m_8055_(slab), level, slab, 0));
        assertEquals(GrassColor.m_46415_(0.5D, 1.0D), mc.getItemColors().m_92676_(new ItemStack(BlockInit.grass_slab.get()), 0));
        assertEquals(-1, mc.getItemColors().m_92676_(new ItemStack(BlockInit.dirt_slab.get()), 0));
    }

    @Test
    void cullableModelPartDropsTheNamedFaceOfTheCubeWithTheGivenBounds() {
        MeshDefinition mesh = new MeshDefinition();
        // Part p holds a 2 by 4 by 6 box at the origin and a 1 by 1 by 1 box at (8,8,8); two cubes
        // bake to 48 vertices.
        mesh.m_171576_().m_171599_("p", CubeListBuilder.m_171558_().m_171506_(0, 0, 0, 2, 4, 6, true).m_171481_(8, 8, 8, 1, 1, 1), PartPose.f_171404_);
        ModelPart baked = LayerDefinition.m_171565_(mesh, 64, 64).m_171564_().m_171324_("p");
        // Each face's plane in block units, e.g. TOP is y = 4/16. Side ordinals pair up, so o ^ 1
        // is the opposite face and o / 2 is the axis.
        float[] planes = {0, 2 / 16F, 0, 4 / 16F, 0, 6 / 16F}; // LEFT, RIGHT, BOTTOM, TOP, FRONT, BACK
        for (ModelSide side : ModelSide.values()) {
            // A fresh copy for each side, so each removal is checked alone; the last check shows
            // the baked part is left whole.
            CullableModelPart part = CullableModelPart.fromModelPart(baked);
            int o = side.ordinal(), axis = o / 2;
            // The bounds differ in depth, 7 against 6, so they match no cube and this call removes
            // nothing.
            part.removePolygonFromCube(0, 0, 0, 2, 4, 7, ModelSide.values()[o ^ 1]); // other bounds: nothing goes
            part.removePolygonFromCube(0, 0, 0, 2, 4, 6, side);
            BufferBuilder out = new BufferBuilder();
            part.render(new PoseStack(), out, 0, 0, 1, 1, 1, 1);
            // One face of one cube is gone: 48 - 4 = 44.
            assertEquals(44, out.vertexCount(), side.name());
            // a box corner touches three faces: 12 vertices lie on a face's plane, 8 once that face is gone
            assertEquals(8, out.vertices().stream().limit(20).filter(v -> v[axis] == planes[o]).count(), side.name());
            assertEquals(12, out.vertices().stream().limit(20).filter(v -> v[axis] == planes[o ^ 1]).count(), side.name());
        }
        BufferBuilder source = new BufferBuilder();
        baked.m_104301_(new PoseStack(), source, 0, 0);
        assertEquals(48, source.vertexCount(), "the baked part keeps its faces");

        // each book model's removals name cubes of its own layer: 13 of the body's 24 faces go, 2 of the LOD box's 6 (9 and 1 on the ambo's book)
        Function<ModelLayerLocation, ModelPart> bake = mc.m_167973_()::m_171103_;
        // Each map value is the number of body faces left after the removals.
        Map<BookModel, Integer> books = Map.of(new Book1Model(bake.apply(Book1Model.LAYER_LOCATION)), 11, new Book2Model(bake.apply(Book2Model.LAYER_LOCATION)), 11,
                new Book3Model(bake.apply(Book3Model.LAYER_LOCATION)), 11, new Book4Model(bake.apply(Book4Model.LAYER_LOCATION)), 11,
                new Book5Model(bake.apply(Book5Model.LAYER_LOCATION)), 11, new Book2ModelNoCulling(bake.apply(Book2ModelNoCulling.LAYER_LOCATION)), 15);
        books.forEach((book, faces) -> {
            BufferBuilder body = new BufferBuilder(), lod = new BufferBuilder();
            book.m_7695_(new PoseStack(), body, 0, 0, 1, 1, 1, 1);
            book.renderToBufferLod(new PoseStack(), lod, 0, 0, 1, 1, 1, 1);
            // Worked numbers: 11 faces × 4 = 44 body vertices and 4 LOD faces × 4 = 16; for the
            // ambo's book, 15 × 4 = 60 and 5 × 4 = 20.
            assertEquals(faces * 4, body.vertexCount(), book.getClass().getSimpleName());
            assertEquals(faces == 11 ? 16 : 20, lod.vertexCount(), book.getClass().getSimpleName());
        });
    }
}
