// Stand-in for the host's net.minecraft.world.level.Level (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

// In-memory world. Blocks: HashMap pos -> state (absent = air); block entities: pos -> BlockEntity; entities: a list.
// Block hooks (onRemove/onPlace/neighborChanged/tick/randomTick) run on the server side only, as in the host.
public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<Tick> scheduled = new ArrayList<>();
    private long gameTime, dayTime;
    private Holder<Biome> biome;
    // Stand-in only: sounds and particles accepted, newest last (capped).
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    private record Tick(BlockPos pos, Block block, long due) {}

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    protected static BlockPos key(BlockPos p) { return new BlockPos(p.m_123341_(), p.m_123342_(), p.m_123343_()); }

    // ---- blocks
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(key(pos));
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }

    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int depth) {
        pos = key(pos);
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, moving);
        // When the removal hook has already changed this position, this answers true and skips the
        // remaining steps; the host answers false once the block here is no longer the placed one.
        if (m_8055_(pos) != state) return true; // changed again by the hook
        BlockEntity be = blockEntities.get(pos);
        if (state.m_60734_() instanceof EntityBlock eb) {
            if (be == null || old.m_60734_() != state.m_60734_()) {
                BlockEntity nbe = eb.m_142194_(pos, state);
                if (nbe != null) m_151523_(nbe); else m_46747_(pos);
            } else be.m_155250_(state);
        } else if (be != null) m_46747_(pos);
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, moving);
        markAndNotifyBlock(pos, null, old, state, flags, depth);
        return true;
    }

    // Forge: neighbour updates after a change (flags 1: neighborChanged; shape updates unless flags 16).
    public void markAndNotifyBlock(BlockPos pos, @Nullable LevelChunk chunk, BlockState old, BlockState state, int flags, int depth) {
        if (!f_46443_ && (flags & 1) != 0) m_46672_(pos, old.m_60734_());
        if ((flags & 16) == 0 && depth > 0) {
            BlockState cur = m_8055_(pos);
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_142300_(d);
                BlockState ns = m_8055_(np);
                BlockState upd = ns.m_60734_().m_7417_(ns, d.m_122424_(), cur, this, np, pos);
                // A neighbour updated to air is just removed here; the host destroys it, dropping
                // items unless flag 32 is set.
                if (upd != ns) m_6933_(np, upd, flags & ~33, depth - 1);
            }
        }
    }

    public void m_46672_(BlockPos pos, Block from) { // updateNeighborsAt
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_142300_(d);
            BlockState ns = m_8055_(np);
            ns.m_60734_().m_6861_(ns, this, np, from, pos, false);
        }
    }

    // hasNeighborSignal: some neighbour's block gives a redstone signal towards pos (no indirect power)
    public boolean m_46753_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_142300_(d);
            BlockState ns = m_8055_(np);
            if (ns.m_60734_().m_6378_(ns, this, np, d) > 0) return true;
        }
        return false;
    }

    public void m_46717_(BlockPos pos, Block block) {} // updateNeighbourForOutputSignal: no comparators

    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this, pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    // ---- block entities
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(key(pos)); }

    public void m_151523_(BlockEntity be) { // setBlockEntity
        be.m_142339_(this);
        be.m_6339_();
        BlockEntity old = blockEntities.put(key(be.m_58899_()), be);
        if (old != null && old != be) old.m_7651_();
        if (old != be) be.onLoad();
    }

    public void m_46747_(BlockPos pos) { // removeBlockEntity
        BlockEntity be = blockEntities.remove(key(pos));
        if (be != null) be.m_7651_();
    }

    // ---- entities
    @Override
    public boolean m_7967_(Entity entity) {
        // Answers true even for an entity already present or removed; the host's server level
        // answers false for both.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> allEntities() { return entities; } // stand-in only

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_146910_() && intersects(e.m_142469_(), box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    // getNearbyPlayers; the targeting conditions are not evaluated by the stand-in
    public List<Player> m_45955_(TargetingConditions conditions, @Nullable LivingEntity source, AABB box) {
        return m_6443_(Player.class, box, p -> p != source);
    }

    private static boolean intersects(AABB a, AABB b) {
        if (b == null) return true;
        return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_
                && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
    }

    // Stand-in only: entity events a server level broadcast to its clients, in order.
    public final List<Map.Entry<Entity, Byte>> entityEvents = new ArrayList<>();

    public void m_7605_(Entity entity, byte event) { if (!f_46443_) record(entityEvents, Map.entry(entity, event)); } // broadcastEntityEvent

    // ---- ticks and time
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new Tick(key(pos), block, gameTime + delay)); }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {} // no fluid simulation

    public long m_46467_() { return gameTime; }

    public long m_46468_() { return dayTime; }

    public void setDayTime(long time) { dayTime = time; } // stand-in only

    /**
     * A fixed split of the 24000-tick day (12999 day, 13000 night); the host uses sky darkening,
     * which rain also raises.
     */
    public boolean m_46461_() { return dayTime % 24000 < 13000; } // isDay

    // Stand-in only: advance n game ticks (scheduled block ticks, random ticks, block entity tickers, entity ticks).
    public void runTicks(int n) {
        for (int i = 0; i < n; i++) {
            gameTime++;
            dayTime++;
            if (this instanceof ServerLevel sl) {
                List<Tick> due = new ArrayList<>();
                for (Iterator<Tick> it = scheduled.iterator(); it.hasNext(); ) {
                    Tick t = it.next();
                    if (t.due <= gameTime) { due.add(t); it.remove(); }
                }
                for (Tick t : due) {
                    BlockState s = m_8055_(t.pos);
                    if (s.m_60734_() == t.block) t.block.m_7458_(s, sl, t.pos, f_46441_);
                }
                // Every block, randomly ticking or not, gets a random tick with chance 3 in 4096
                // per tick; the host only random-ticks blocks that tick randomly.
                for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet()))
                    if (f_46441_.nextInt(4096) < 3 && m_8055_(e.getKey()) == e.getValue())
                        e.getValue().m_60734_().m_7455_(e.getValue(), sl, e.getKey(), f_46441_);
            }
            // Block entities tick before entities here; the host's server level ticks entities
            // first.
            for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
            for (Entity e : new ArrayList<>(entities)) if (!e.m_146910_()) { e.m_8119_(); if (!e.m_146910_()) insideBlocks(e); }
            entities.removeIf(Entity::m_146910_);
        }
    }

    // entityInside for every block the entity's box is in (the host does this as the entity moves)
    private void insideBlocks(Entity e) {
        AABB b = e.m_142469_();
        // Edges shrink by 1e-7, the host's by 0.001: a box from x 0 to 1.0005 reaches blocks 0 and
        // 1 here, only block 0 in the host.
        for (int x = (int) Math.floor(b.f_82288_ + 1e-7); x <= (int) Math.floor(b.f_82291_ - 1e-7); x++)
            for (int y = (int) Math.floor(b.f_82289_ + 1e-7); y <= (int) Math.floor(b.f_82292_ - 1e-7); y++)
                for (int z = (int) Math.floor(b.f_82290_ + 1e-7); z <= (int) Math.floor(b.f_82293_ - 1e-7); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    m_8055_(p).m_60682_(this, p, e);
                }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockPos pos = be.m_58899_();
        if (blockEntities.get(key(pos)) != be) return;
        BlockState s = m_8055_(pos);
        if (!(s.m_60734_() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> t = eb.m_142354_(this, s, (BlockEntityType<T>) be.m_58903_());
        if (t != null) t.m_155252_(this, pos, s, be);
    }

    @Nullable
    public MinecraftServer m_7654_() { return null; } // getServer: only a ServerLevel has one

    @Override
    public boolean m_5776_() { return f_46443_; }

    // ---- light: sky light only (15 by day, 4 at night where nothing stands above), no block light
    public boolean m_45527_(BlockPos pos) { // canSeeSky
        for (BlockPos p : blocks.keySet())
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return false;
        return true;
    }

    @Override
    public int m_46803_(BlockPos pos) { return m_45527_(pos) ? (m_46461_() ? 15 : 4) : 0; }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position shares this one biome; the host answers per position.
        if (biome == null) biome = Holder.m_205709_(new Biome());
        return biome;
    }

    // ---- sounds and particles: recorded, never played
    private static <T> void record(List<T> list, T value) {
        if (list.size() >= 4096) list.subList(0, 2048).clear();
        list.add(value);
    }

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { record(sounds, sound); }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { record(sounds, sound); }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) { record(sounds, sound); }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { record(sounds, sound); }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { record(particles, particle); }
}
