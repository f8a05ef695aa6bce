/*
 * Seats a player on this block by spawning one EntitySeat at its position, raised by this block's
 * vertical offset, unless a seat entity is already inside that block's cube.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.entities.EntitySeat;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.AABB;

public class BlockSitable extends Block {
	protected double sitYOffset = 0.5D;

	public BlockSitable(double yoffset, BlockBehaviour.Properties properties) {
		super(properties);
		sitYOffset = yoffset;
	}

	public void sitDown(Level world, BlockPos pos, Player player) {

		// Nothing happens when the world's f_46443_ flag is true.
		if (!world.f_46443_) {
			// The box runs from pos to pos plus (1,1,1), so only seats within this single block's
			// cube count.
			List<EntitySeat> seats = world.m_45976_(EntitySeat.class, new AABB(pos, pos.m_142082_(1,1,1)));
			if (seats.size() != 0) {
				// seat is already occupied
				return;
			}
			EntitySeat seat = new EntitySeat(world, pos, sitYOffset);
			world.m_7967_(seat);
			player.m_7998_(seat, true);
		}

	}
}
