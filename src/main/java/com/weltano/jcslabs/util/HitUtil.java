/*
 * Turns a world-space hit position into coordinates local to the hit block, oriented by the
 * horizontal face that was hit. The middle output is always the hit offset from the block in the
 * f_82480_ / m_123342_ component. For NORTH, SOUTH, EAST and WEST the other two offsets are
 * swapped or mirrored with 1 - offset. For any other face both horizontal outputs stay 0.
 */
package com.weltano.jcslabs.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class HitUtil {

	public static Vec3 getRelativeHitVec(Direction face, BlockPos pos, Vec3 hitVec) {
		double hitX = 0;
		double hitZ = 0;
		
		if (face.equals(Direction.SOUTH)) {
			hitX = hitVec.f_82479_ - pos.m_123341_();
			hitZ = 1 - (hitVec.f_82481_ - pos.m_123343_());


		} else if (face.equals(Direction.NORTH)) {
			hitX = 1 - (hitVec.f_82479_ - pos.m_123341_());
			hitZ =hitVec.f_82481_ - pos.m_123343_();


		} else if (face.equals(Direction.EAST)) {
			// EAST swaps the two horizontal offsets and mirrors both.
			hitX = 1 - (hitVec.f_82481_ - pos.m_123343_());
			hitZ = 1 - (hitVec.f_82479_ - pos.m_123341_());


		} else if (face.equals(Direction.WEST)) {
			// WEST swaps the two horizontal offsets without mirroring them.
			hitX = hitVec.f_82481_ - pos.m_123343_();
			hitZ = hitVec.f_82479_ - pos.m_123341_();


		}
		return new Vec3(hitX, hitVec.f_82480_ - pos.m_123342_(), hitZ);
	}

}
