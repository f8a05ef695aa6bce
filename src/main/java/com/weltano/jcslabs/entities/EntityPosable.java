/*
 * Base entity whose public fields hold one AnimationPosition per body part, static model offsets
 * and animation flags for other code to read and change. Each m_6075_ call sets m_21553_(true)
 * before running the superclass version.
 */
package com.weltano.jcslabs.entities;

import com.weltano.jcslabs.entities.animation.AnimationPosition;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.level.Level;

public class EntityPosable extends AmbientCreature
{
    /**
     * Each part has its own instance, so rotation and offset transitions for one part never touch
     * another part.
     */
    public AnimationPosition animatedHeadPosition = new AnimationPosition();
    public AnimationPosition animatedLeftLegPosition = new AnimationPosition();
    public AnimationPosition animatedRightLegPosition = new AnimationPosition();
    public AnimationPosition animatedLeftArmPosition = new AnimationPosition();
    public AnimationPosition animatedRightArmPosition = new AnimationPosition();
    public AnimationPosition animatedBodyPosition = new AnimationPosition();

    public float staticModelOffsetX = 0;
    public float staticModelOffsetY = 0;
    public float staticModelOffsetZ = 0;

    public boolean livingAnimationEnabled = true;
    public boolean livingAnimationLeftArmEnabled = true;
    public boolean livingAnimationRightArmEnabled = true;

    protected EntityPosable(EntityType<? extends AmbientCreature> type, Level worldIn)
    {
        super(type,worldIn);
    }

    @Override
    public void m_6075_()
    {
        // This is set before the superclass call, so that call already sees it as true.
        m_21553_(true);
        super.m_6075_();
    }

    /**
     * Returns false whenever the superclass m_6469_ does, and true otherwise.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        if (!super.m_6469_(source, amount))
        {
            return false;
        }
        LivingEntity entitylivingbase = this.m_5448_();

        if (entitylivingbase == null && this.m_5448_() instanceof LivingEntity)
        {
            entitylivingbase = this.m_5448_();
        }

        return true;
    }
}
