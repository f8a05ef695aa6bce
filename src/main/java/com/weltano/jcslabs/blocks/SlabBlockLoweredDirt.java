/*
 * A slab whose shapes stop one sixteenth short of the upper edge of its half or full block, and
 * which reuses ModifiableSlabBlock's tool conversions. m_7898_ always passes a BOTTOM slab and
 * passes other types depending on the block above. m_5573_ replaces a placement state that fails
 * m_60710_ with a fallback state.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.piston.MovingPistonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;

public class SlabBlockLoweredDirt extends SlabBlock {
	   /**
	    * Heights are in sixteenths: bottom spans 0 to 7, top 8 to 15, and double 0 to 15, so each
	    * surface lies one unit below the slab's upper edge.
	    */
	   protected static final VoxelShape BOTTOM_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 7.0D, 16.0D);
	   protected static final VoxelShape TOP_AABB = Block.m_49796_(0.0D, 8.0D, 0.0D, 16.0D, 15.0D, 16.0D);
	   protected static final VoxelShape DOUBLE_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D);

	   public SlabBlockLoweredDirt(BlockBehaviour.Properties properties) {
		      super(properties);
		   }

	   @Override
	   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
	      SlabType slabtype = state.m_61143_(f_56353_);
	      switch(slabtype) {
	      case DOUBLE:
	         return DOUBLE_AABB;
	      case TOP:
	         return TOP_AABB;
	      // Any type other than DOUBLE or TOP, which here means BOTTOM, gets BOTTOM_AABB.
	      default:
	         return BOTTOM_AABB;
	      }
	   }
	   
	   @Override
	   public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
		   return ModifiableSlabBlock.getToolModifiedBlockState(state, context, toolAction, simulate);
	   }
	   
	   /**
	    * True when the state above has m_60767_().m_76333_() false, is a FenceGateBlock or
	    * MovingPistonBlock, or when this slab is BOTTOM, so a bottom slab passes whatever lies
	    * above it.
	    */
	   @Override
	   public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
		   BlockState blockstate = world.m_8055_(pos.m_7494_());
		   return !blockstate.m_60767_().m_76333_() || blockstate.m_60734_() instanceof FenceGateBlock || blockstate.m_60734_() instanceof MovingPistonBlock || state.m_61143_(f_56353_) == SlabType.BOTTOM;
	   }
	   
	   @Override
	   public BlockState m_5573_(BlockPlaceContext context) {
	      // If the state to be placed fails the check at the spot, placement falls back. The result is
	      // a TOP dirt slab when the block already there is a TOP slab, and otherwise the default
	      // state of Blocks.f_50493_.
	      BlockState placestate = super.m_5573_(context);
	      // The TOP fallback comes from BlockInit.dirt_slab rather than from this block, so any
	      // lowered slab that fails this way leaves a dirt slab.
	      return !placestate.m_60710_(context.m_43725_(), context.m_8083_()) ? (placestate.m_61143_(f_56353_) == SlabType.DOUBLE && context.m_43725_().m_8055_(context.m_8083_()).m_61143_(f_56353_) == SlabType.TOP ? BlockInit.dirt_slab.get().m_49966_().m_61124_(f_56353_, SlabType.TOP) : Blocks.f_50493_.m_49966_()) : placestate;
	   }
	}
