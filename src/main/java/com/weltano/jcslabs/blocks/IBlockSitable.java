/*
 * Lets a block seat a player on an EntitySeat spawned at its position, placed by offsets that the
 * block supplies; only the vertical offset has to be implemented.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.entities.EntitySeat;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface IBlockSitable {

	 default void sitDown(BlockState state, Level world, BlockPos pos, Player player) {
	        // All work is skipped when world.f_46443_ is true.
	        if (!world.f_46443_) {
	            // At most one seat per block: a seat found in the one-block box at pos is reused
	            // while nobody rides it.
	            final List<EntitySeat> seatEntities = world.m_45976_(EntitySeat.class, new AABB(pos, pos.m_142082_(1, 1, 1)));
	            if (seatEntities.size() == 0) {
	                final EntitySeat seat = new EntitySeat(world, pos, getXOffset(state), getYOffset(state), getZOffset(state));
	                world.m_7967_(seat);
	                player.m_7998_(seat, true);
	            } else if (seatEntities.get(0).m_20197_().isEmpty()) {
	                player.m_7998_(seatEntities.get(0), true);
	            }
	        }
	    }

	 default double getXOffset(BlockState state) {
	        return 0.0;
	    }

	 /**
	  * The only method implementers must supply; the X and Z offsets default to 0.0.
	  */
	 double getYOffset(BlockState state);

	    default double getZOffset(BlockState state) {
	        return 0.0;
	    }

}
