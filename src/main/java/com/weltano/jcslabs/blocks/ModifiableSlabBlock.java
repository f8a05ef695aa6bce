/*
 * A slab that tools turn into other mod slabs. Hoe tilling and shovel flattening map dirt-like
 * slabs to farmland, dirt or path slabs. The mapping is a static method, so SlabBlockLoweredDirt
 * reuses it, and each result keeps the f_56353_ slab type of the clicked slab.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ModifiableSlabBlock extends SlabBlock {

	public ModifiableSlabBlock(BlockBehaviour.Properties properties) {
		super(properties);
		
	}
	
	@Override
	public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
		return getToolModifiedBlockState(state, context, toolAction, simulate);
	}

	/**
	 * Returns null when no rule applies. Each rule needs the matching action, the held item from
	 * m_43722_() supporting it, and m_60795_() true for the state above the clicked position.
	 */
	public static BlockState getToolModifiedBlockState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
		if (toolAction == ToolActions.HOE_TILL && context.m_43722_().canPerformAction(ToolActions.HOE_TILL)) {
			if ((state.m_60713_(BlockInit.dirt_slab.get()) || state.m_60713_(BlockInit.grass_slab.get())
					|| state.m_60713_(BlockInit.path_slab.get())
					|| state.m_60713_(BlockInit.coarse_dirt_slab.get()))
					&& context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60795_()) {
				// For example, tilling a TOP coarse dirt slab gives a TOP dirt slab, while dirt,
				// grass and path slabs become farmland slabs.
				if (state.m_60713_(BlockInit.coarse_dirt_slab.get())) {
					return BlockInit.dirt_slab.get().m_49966_().m_61124_(f_56353_, state.m_61143_(f_56353_));
				}
				return BlockInit.farmland_slab.get().m_49966_().m_61124_(f_56353_, state.m_61143_(f_56353_));
			}

		} else if (toolAction == ToolActions.SHOVEL_FLATTEN
				&& context.m_43722_().canPerformAction(ToolActions.SHOVEL_FLATTEN)) {
			if ((state.m_60713_(BlockInit.dirt_slab.get()) || state.m_60713_(BlockInit.grass_slab.get())
					|| state.m_60713_(BlockInit.coarse_dirt_slab.get()))
					&& context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60795_()) {
				return BlockInit.path_slab.get().m_49966_().m_61124_(f_56353_, state.m_61143_(f_56353_));
			}

		}
		return null;
	}

}
