/*
 * Entity placed at a block, with f_19794_ set true by every constructor, either directly or
 * through the (type, world) constructor. m_7688_ returns a point seatYOffset above the bounding
 * box's f_82292_. On the server, m_8119_ discards the entity once m_20197_() is empty or
 * f_19853_.m_46859_(source) holds.
 */
package com.weltano.jcslabs.entities;

import com.weltano.jcslabs.init.EntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class EntitySeat extends Entity
{
    private BlockPos source;
    private double seatYOffset = 0D;

    public EntitySeat(Level worldIn)
    {
        super(EntityInit.SEAT_ENTITY.get(),worldIn);
        this.f_19794_ = true;
    }

    public EntitySeat(EntityType type, Level worldIn)
    {
        super(type, worldIn);
        this.f_19794_ = true;
    }

    public EntitySeat(Level world, BlockPos source, double seatYOffset)
    {
        this(world, source, 0, seatYOffset, 0);
    }

    public EntitySeat(Level world, BlockPos source, double seatXOffset, double seatYOffset, double seatZOffset)
    {
        this(EntityInit.SEAT_ENTITY.get(), world);
        this.source = source;
        this.seatYOffset = seatYOffset;
        // Centres the entity on x and z and raises it by seatYOffset: source (10, 64, -3) with
        // offsets 0, 0.5, 0 gives (10.5, 64.5, -2.5).
        m_6034_(source.m_123341_() + 0.5D + seatXOffset, (double) source.m_123342_() + seatYOffset,
                source.m_123343_() + 0.5D + seatZOffset);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();

        // A seat made through a constructor without a source gets m_142538_ on its first m_8119_,
        // and its seatYOffset stays 0.
        if (source == null)
            source = m_142538_();
        if (!f_19853_.f_46443_ && (m_20197_().isEmpty() || f_19853_.m_46859_(source)))
            m_142687_(RemovalReason.DISCARDED);
    }

    @Override
    public Vec3 m_7688_(LivingEntity entityIn)
    {
        return new Vec3(this.m_20185_(), this.m_142469_().f_82292_ + seatYOffset, this.m_20189_());
    }

    @Override
    protected boolean m_7310_(Entity entityIn) {
        return true;
    }

    @Override
    public boolean canBeRiddenInWater(Entity rider) {
        return true;
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * This override and the next one put nothing into or take nothing from the CompoundTag, so
     * neither source nor seatYOffset is kept there.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
