/*
 * Base type for the mod's animals; it adds no behaviour and only passes its entity type and level
 * to ShoulderRidingEntity.
 */
package com.weltano.jcslabs.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractAnimal extends ShoulderRidingEntity
{
	protected AbstractAnimal(EntityType<? extends ShoulderRidingEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

}
