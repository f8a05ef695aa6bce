// Stand-in for the host's net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Per-block behaviour: the recorded Properties plus the overridable hooks (defaults as plain as the host's). */
public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final Properties properties;
    protected final Material material;
    protected final boolean hasCollision;
    protected final SoundType soundType;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.material = properties.material;
        this.hasCollision = properties.hasCollision;
        this.soundType = properties.soundType;
    }

    public Properties properties() { return properties; } // stand-in accessor

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}

    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }

    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}

    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) { m_7458_(state, level, pos, random); }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {}

    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        return material.m_76336_() && (ctx.m_43722_().m_41619_() || ctx.m_43722_().m_41720_() != ((Block) this).m_5456_());
    }

    /**
     * Decided by canOcclude here; the host lets skylight through when the block's shape is not a
     * full cube and its fluid state is empty.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !properties.canOcclude && m_5888_(state).m_76178_(); }

    /**
     * Keyed to canOcclude here; the host gives 0.2 only when the collision shape is a full block.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return properties.canOcclude ? 0.2F : 1.0F; }

    public PushReaction m_5537_(BlockState state) { return material.m_76341_(); }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /**
     * Water pathing tests the block's own fluid state and other pathing tests hasCollision; the
     * host checks for water at the position, or otherwise whether the collision shape is a full
     * block.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return type == PathComputationType.WATER ? !m_5888_(state).m_76178_() : !hasCollision;
    }

    public boolean m_7278_(BlockState state) { return false; }

    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }

    public boolean m_7899_(BlockState state) { return false; }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }

    /** No loot tables in the stand-in: no drops unless a block overrides this. */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) { return new ArrayList<>(); }

    public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }

    public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg); }

    /** Records what the mod sets; the blocks read it back. */
    public static class Properties {
        public Material material;
        public Function<BlockState, MaterialColor> materialColor;
        public boolean hasCollision = true, canOcclude = true, isRandomlyTicking, requiresCorrectToolForDrops, dynamicShape, noDrops, isAir;
        public SoundType soundType = SoundType.f_56742_;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public float destroyTime, explosionResistance, friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;
        /**
         * These defaults test canOcclude where the host tests for a full collision shape; the
         * host's default spawn check instead needs a sturdy top face and light emission below 14.
         */
        public StatePredicate isRedstoneConductor = (s, l, p) -> s.m_60767_().m_76333_() && s.m_60734_().properties.canOcclude;
        public StatePredicate isSuffocating = (s, l, p) -> s.m_60767_().m_76334_() && s.m_60734_().properties.canOcclude;
        public StatePredicate isViewBlocking = (s, l, p) -> s.m_60767_().m_76334_() && s.m_60734_().properties.canOcclude;
        public StatePredicate hasPostProcess = (s, l, p) -> false, emissiveRendering = (s, l, p) -> false;
        public StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> s.m_60734_().properties.canOcclude && s.m_60767_().m_76334_();

        private Properties(Material material, Function<BlockState, MaterialColor> color) { this.material = material; this.materialColor = color; }

        public static Properties m_60939_(Material material) { return m_60944_(material, material.m_76339_()); }
        public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(material, s -> color); }

        /**
         * The predicates are copied too, whereas the host's copy leaves them at their defaults.
         */
        public static Properties m_60926_(BlockBehaviour other) {
            Properties o = other.properties, p = new Properties(o.material, o.materialColor);
            p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.isRandomlyTicking = o.isRandomlyTicking;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.dynamicShape = o.dynamicShape; p.noDrops = o.noDrops;
            p.isAir = o.isAir; p.soundType = o.soundType; p.lightEmission = o.lightEmission; p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance; p.friction = o.friction; p.speedFactor = o.speedFactor; p.jumpFactor = o.jumpFactor;
            p.isRedstoneConductor = o.isRedstoneConductor; p.isSuffocating = o.isSuffocating; p.isViewBlocking = o.isViewBlocking;
            p.hasPostProcess = o.hasPostProcess; p.emissiveRendering = o.emissiveRendering; p.isValidSpawn = o.isValidSpawn;
            return p;
        }

        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; explosionResistance = Math.max(0.0F, resistance); return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0.0F); }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        public Properties m_60993_() { noDrops = true; return this; }
        public Properties m_60996_() { isAir = true; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60924_(StatePredicate p) { isRedstoneConductor = p; return this; }
        public Properties m_60971_(StatePredicate p) { isViewBlocking = p; return this; }
    }
}
