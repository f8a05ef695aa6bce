/*
 * Throwable capsule projectile that, on impact, shows a particle burst and ages the stone around
 * it. Both hit handlers broadcast entity event 3 and remove the capsule outside the client, and
 * m_7822_ turns that event into eight particles. A block hit also scans a 5x5x5 cube around the
 * impact point. For each position, getValue turns distance into an age and changeBlock either ages
 * existing aged stone further or turns one vanilla block into aged stone.
 */
package com.weltano.jcslabs.entities;

import com.weltano.jcslabs.blocks.BlockAgedStone;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

public class EntityAgeCapsule extends ThrowableItemProjectile
{
	public EntityAgeCapsule(EntityType<? extends EntityAgeCapsule> type, Level level)
	{
		super(type, level);
	}

	public EntityAgeCapsule(Level worldIn, LivingEntity throwerIn)
	{
		super(EntityInit.AGE_CAPSULE_ENTITY.get(), throwerIn, worldIn);
	}

	public EntityAgeCapsule(Level worldIn, double x, double y, double z)
	{
		super(EntityInit.AGE_CAPSULE_ENTITY.get(), x, y, z, worldIn);
	}

	/**
	 * Uses Forge's spawning packet so the client can create this modded entity type.
	 */
	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Default item for this projectile is the age capsule.
	 */
	@Override
	protected Item m_7881_()
	{
		return ItemInit.AGE_CAPSULE.get();
	}

	@OnlyIn(Dist.CLIENT)
	private ParticleOptions makeParticle()
	{
		// When m_41619_ reports the stack as true, a plain particle type is used; otherwise the
		// particles show the carried item.
		ItemStack itemstack = this.m_7846_();
		return (itemstack.m_41619_() ? ParticleTypes.f_123760_
				: new ItemParticleOption(ParticleTypes.f_123752_, itemstack));
	}

	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Event 3 is the one both hit handlers broadcast. All eight particles spawn at the
		// capsule's position with zero velocity.
		if(id == 3)
		{
			ParticleOptions iparticledata = this.makeParticle();

			for(int i = 0; i < 8; ++i)
			{
				this.f_19853_.m_7106_(iparticledata, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
			}
		}

	}

	@Override
	protected void m_5790_(EntityHitResult result)
	{
		super.m_5790_(result);
		Entity entity = result.m_82443_();
		// Only a Blaze takes damage (3). Any other entity is hit for 0, which still records a hit
		// from this capsule and its owner.
		int i = entity instanceof Blaze ? 3 : 0;
		entity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()), (float) i);
		// Event and removal happen only outside the client, so the server drives the particle
		// burst and the despawn.
		if(!this.f_19853_.f_46443_)
		{
			this.f_19853_.m_7605_(this, (byte) 3);
			this.m_142687_(RemovalReason.KILLED);
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		super.m_8060_(result);
		if(!this.f_19853_.f_46443_)
		{

			this.f_19853_.m_7605_(this, (byte) 3);
			this.m_142687_(RemovalReason.KILLED);

			if(result.m_6662_() == HitResult.Type.BLOCK)
			{
				// Visits 125 offsets, from -2 to 2 on each axis, added to the exact hit location
				// rather than to the hit block's position.
				for(int x = -2; x <= 2; x++)
					for(int y = -2; y <= 2; y++)
						for(int z = -2; z <= 2; z++)
							this.changeBlock(new BlockPos(result.m_82450_().m_82520_(x, y, z)), this.getValue(x, y, z));
			}
		}

	}

	// Age falls off with distance from the impact point
	private int getValue(int x, int y, int z)
	{
		// The cast truncates. The centre gives 10, (1,0,0) gives 7.5 -> 7, (1,1,1) gives about
		// 5.67 -> 5, and the corner (2,2,2) gives about 1.34 -> 1. So values stay within 1..10.
		return (int) (10.0 -  2.5 * Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0) + Math.pow(z, 2.0)));
	}

	/**
	 * Only the centre value 10 exceeds 7, so it always applies; every other position applies with
	 * chance of about 0.8. Aged stone is aged further by value through incAge. A Blocks.f_50222_
	 * block becomes aged stone with AGE value % 16, and the modulo never changes values up to 10.
	 * Any other block is left alone.
	 */
	private void changeBlock(BlockPos pos, int value)
	{
		BlockState state = this.f_19853_.m_8055_(pos);
		if((value <= 7 && Math.random() >= 0.2) || value > 7)
			if(state.m_60734_().equals(BlockInit.aged_stone.get()))
				BlockAgedStone.incAge(state, this.f_19853_, pos, value);

			else if(state.m_60734_().equals(Blocks.f_50222_))
				this.f_19853_.m_7731_(pos, ((Block) BlockInit.aged_stone.get()).m_49966_().m_61124_(BlockAgedStone.AGE, value % 16), 3);

	}

}
