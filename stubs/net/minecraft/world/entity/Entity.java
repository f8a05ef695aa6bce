// Stand-in for the host's net.minecraft.world.entity.Entity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Plain entity: position, motion, rotations, box from its type's size, riding, synced data, save/load. No physics. */
public abstract class Entity {
    public Level f_19853_;
    protected final SynchedEntityData f_19804_;
    protected final Random f_19796_ = new Random();
    public boolean f_19794_;   // noPhysics
    public boolean f_19861_;   // onGround
    public int f_19797_;       // tickCount
    public double f_19790_, f_19791_, f_19792_; // xOld / yOld / zOld: position at the start of the tick
    private static int lastId;
    private final int id = ++lastId;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z, dx, dy, dz;
    private float yRot, xRot, yHeadRot;
    private final EntityDimensions dimensions;
    private AABB bb;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private RemovalReason removalReason;
    private boolean shiftKeyDown, silent;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type == null ? EntityDimensions.m_20395_(0.6F, 1.8F) : type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<?> m_5654_();

    public EntityType<?> m_6095_() { return type; }
    public int m_142049_() { return id; } // getId
    public UUID m_142081_() { return uuid; }
    public MinecraftServer m_20194_() { return f_19853_ instanceof ServerLevel sl ? sl.m_7654_() : null; }

    // ---- position, motion, rotation
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_142538_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        bb = dimensions.m_20393_(x, y, z);
    }
    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 m_20184_() { return new Vec3(dx, dy, dz); }
    public void m_20256_(Vec3 v) { m_20334_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_20334_(double dx, double dy, double dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public void m_6001_(double dx, double dy, double dz) { m_20334_(dx, dy, dz); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float r) { yRot = r; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float r) { xRot = r; }
    public void m_5616_(float r) { yHeadRot = r; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }
    public boolean m_20096_() { return f_19861_; }

    public double m_20275_(double px, double py, double pz) {
        double a = x - px, b = y - py, c = z - pz;
        return a * a + b * b + c * c;
    }
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

    // ---- size and box
    public AABB m_142469_() { return bb; }
    public float m_20192_() { return m_6431_(Pose.STANDING, dimensions); }
    protected float m_6431_(Pose pose, EntityDimensions size) { return size.f_20378_ * 0.85F; }

    // ---- ticking; movement by the motion vector unless noPhysics (no collisions)
    public void m_8119_() { m_6075_(); }

    public void m_6075_() {
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
        f_19797_++;
        for (Entity p : passengers) m_7332_(p);
    }

    /** Moves by the given offset; no collision. On ground: not rising and a non-air block right under the feet. */
    public void m_6478_(MoverType type, Vec3 by) {
        // No collision here: the whole offset is applied. Minecraft first clips the offset against
        // block and entity collision boxes.
        m_6034_(x + by.f_82479_, y + by.f_82480_, z + by.f_82481_);
        BlockPos under = new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.01D), (int) Math.floor(z));
        f_19861_ = by.f_82480_ <= 0 && y - under.m_123342_() <= 1.01D && !f_19853_.m_8055_(under).m_60795_();
    }

    // ---- riding
    public boolean m_7998_(Entity vehicle, boolean force) {
        // Fires no Forge mount event and does no canRide check. Forge's startRiding does both, and
        // either can refuse the mount.
        if (vehicle == this || vehicle == this.vehicle || vehicle.m_146910_()) return false;
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) if (v == this) return false;
        if (!force && !vehicle.m_7310_(this)) return false;
        if (this.vehicle != null) m_8127_();
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        vehicle.m_7332_(this);
        return true;
    }

    public void m_8127_() { m_6038_(); }

    public void m_6038_() {
        if (vehicle != null) {
            Entity v = vehicle;
            vehicle = null;
            v.m_20351_(this);
        }
    }

    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    protected void m_20348_(Entity passenger) { passengers.add(passenger); }
    protected void m_20351_(Entity passenger) { passengers.remove(passenger); }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    public boolean canBeRiddenInWater(Entity rider) { return false; }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20159_() { return vehicle != null; }
    public double m_6048_() { return dimensions.f_20378_ * 0.75D; }
    public double m_6049_() { return 0.0D; }

    public void m_7332_(Entity passenger) {
        passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
    }

    /** Where a rider is put when it leaves this entity. */
    public Vec3 m_7688_(LivingEntity passenger) { return new Vec3(x, bb.f_82292_, z); }

    // ---- removal
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        m_20153_();
        m_8127_();
    }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_146910_() { return removalReason != null; }
    public boolean m_6084_() { return !m_146910_(); }

    // ---- damage and events
    public boolean m_6469_(DamageSource source, float amount) { return false; } // plain entities take no damage
    /**
     * Only the removed state counts here. Minecraft also honours the entity's invulnerable flag,
     * except for out-of-world damage and creative players.
     */
    public boolean m_6673_(DamageSource source) { return m_146910_(); }
    public void m_7822_(byte id) { }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    protected boolean m_142039_() { return false; }
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) { }
    public boolean m_6094_() { return false; }

    // ---- flags
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_20067_() { return silent; }
    public boolean m_5833_() { return false; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    // ---- save / load
    public CompoundTag m_20240_(CompoundTag tag) {
        // Writes separate PosX, MotionX and YRot keys and the UUID as a string. Minecraft writes
        // Pos, Motion and Rotation lists and the UUID as an int array, plus many more fields.
        tag.m_128347_("PosX", x); tag.m_128347_("PosY", y); tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", dx); tag.m_128347_("MotionY", dy); tag.m_128347_("MotionZ", dz);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot);
        tag.m_128359_("UUID", uuid.toString());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        yRot = tag.m_128457_("YRot"); xRot = tag.m_128457_("XRot");
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        m_7378_(tag);
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
