/*
 * Defines a stove block whose outline follows its FACING state, whose block entity is a
 * TileEntityCookingStove, and whose ticking goes to the shared static client or server tick of
 * TileEntityCookingMachine. There are four box unions, one per horizontal facing, all built once
 * when the class loads. The shape method only selects among them, so no geometry is computed per
 * call.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.tileentity.TileEntityCookingStove;

import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockCookingStove extends BlockCookingMachine
{
	/**
	 * North outline in sixteenths of a block: a body 1 to 15 wide and 2 to 15 high, a full slab at
	 * y 15 to 16, small feet at the floor corners, and the small detail boxes on the z 15 to 16
	 * side. The stream is not empty, so the Optional is always present.
	 */
	protected static final Optional<VoxelShape> SHAPE_NORTH = Stream.of(
			Block.m_49796_(1, 2, 0, 15, 15, 15),
			Block.m_49796_(2, 2.5, 15, 7, 4.5, 15.5),
			Block.m_49796_(9, 2.5, 15, 14, 4.5, 15.5),
			Block.m_49796_(0, 5.5, 15, 16, 6.5, 16),
			Block.m_49796_(2, 7.5, 15, 6, 13.5, 15.5),
			Block.m_49796_(4.25, 3.25, 15.5, 4.75, 3.75, 16),
			Block.m_49796_(2.5, 10, 15.5, 3.5, 11, 16),
			Block.m_49796_(11.25, 3.25, 15.5, 11.75, 3.75, 16),
			Block.m_49796_(0, 15, 0, 16, 16, 16),
			Block.m_49796_(0, 5.5, 0, 1, 6.5, 15),
			Block.m_49796_(15, 5.5, 0, 16, 6.5, 15),
			Block.m_49796_(0, 0, 15, 1, 1, 16),
			Block.m_49796_(0, 0, 1, 1, 1, 2),
			Block.m_49796_(15, 0, 15, 16, 1, 16),
			Block.m_49796_(15, 0, 1, 16, 1, 2),
			Block.m_49796_(1, 0, 14, 2, 2, 15),
			Block.m_49796_(1, 0, 0, 2, 2, 1),
			Block.m_49796_(14, 0, 14, 15, 2, 15),
			Block.m_49796_(14, 0, 0, 15, 2, 1)
		).reduce((v1,v2) -> {return Shapes.m_83110_(v1, v2);});
	
	/**
	 * East is the north set turned a quarter: each box's x becomes 16 minus its z, and its z
	 * becomes its x. So north's 2,2.5,15 to 7,4.5,15.5 becomes 0.5,2.5,2 to 1,4.5,7, and the body
	 * 1,2,0 to 15,15,15 becomes 1,2,1 to 16,15,15.
	 */
	protected static final Optional<VoxelShape> SHAPE_EAST = Stream.of(
			Block.m_49796_(15, 0, 14, 16, 2, 15),
			Block.m_49796_(1, 2, 1, 16, 15, 15),
			Block.m_49796_(0.5, 2.5, 2, 1, 4.5, 7),
			Block.m_49796_(0.5, 2.5, 9, 1, 4.5, 14),
			Block.m_49796_(0, 5.5, 0, 1, 6.5, 16),
			Block.m_49796_(0.5, 7.5, 2, 1, 13.5, 6),
			Block.m_49796_(0, 3.25, 4.25, 0.5, 3.75, 4.75),
			Block.m_49796_(0, 10, 2.5, 0.5, 11, 3.5),
			Block.m_49796_(0, 3.25, 11.25, 0.5, 3.75, 11.75),
			Block.m_49796_(0, 15, 0, 16, 16, 16),
			Block.m_49796_(1, 5.5, 0, 16, 6.5, 1),
			Block.m_49796_(1, 5.5, 15, 16, 6.5, 16),
			Block.m_49796_(0, 0, 0, 1, 1, 1),
			Block.m_49796_(14, 0, 0, 15, 1, 1),
			Block.m_49796_(0, 0, 15, 1, 1, 16),
			Block.m_49796_(14, 0, 15, 15, 1, 16),
			Block.m_49796_(1, 0, 1, 2, 2, 2),
			Block.m_49796_(15, 0, 1, 16, 2, 2),
			Block.m_49796_(1, 0, 14, 2, 2, 15)
		).reduce((v1,v2) -> {return Shapes.m_83110_(v1, v2);});
	
	/**
	 * South is north turned half a turn, mirroring x and z about 8. So north's 2,2.5,15 to
	 * 7,4.5,15.5 becomes 9,2.5,0.5 to 14,4.5,1, which puts the detail boxes on the z 0 to 1 side.
	 */
	protected static final Optional<VoxelShape> SHAPE_SOUTH = Stream.of(
			Block.m_49796_(1, 2, 1, 15, 15, 16),
			Block.m_49796_(9, 2.5, 0.5, 14, 4.5, 1),
			Block.m_49796_(2, 2.5, 0.5, 7, 4.5, 1),
			Block.m_49796_(0, 5.5, 0, 16, 6.5, 1),
			Block.m_49796_(10, 7.5, 0.5, 14, 13.5, 1),
			Block.m_49796_(11.25, 3.25, 0, 11.75, 3.75, 0.5),
			Block.m_49796_(12.5, 10, 0, 13.5, 11, 0.5),
			Block.m_49796_(4.25, 3.25, 0, 4.75, 3.75, 0.5),
			Block.m_49796_(0, 15, 0, 16, 16, 16),
			Block.m_49796_(15, 5.5, 1, 16, 6.5, 16),
			Block.m_49796_(0, 5.5, 1, 1, 6.5, 16),
			Block.m_49796_(15, 0, 0, 16, 1, 1),
			Block.m_49796_(15, 0, 14, 16, 1, 15),
			Block.m_49796_(0, 0, 0, 1, 1, 1),
			Block.m_49796_(0, 0, 14, 1, 1, 15),
			Block.m_49796_(14, 0, 1, 15, 2, 2),
			Block.m_49796_(14, 0, 15, 15, 2, 16),
			Block.m_49796_(1, 0, 1, 2, 2, 2),
			Block.m_49796_(1, 0, 15, 2, 2, 16)
		).reduce((v1,v2) -> {return Shapes.m_83110_(v1, v2);});
	
	/**
	 * West is north turned the other quarter: x becomes z and z becomes 16 minus x, so 2,2.5,15 to
	 * 7,4.5,15.5 becomes 15,2.5,9 to 15.5,4.5,14. Changing one facing's boxes needs the same
	 * change rotated into the other three to keep the outlines matching.
	 */
	protected static final Optional<VoxelShape> SHAPE_WEST = Stream.of(
			Block.m_49796_(0, 2, 1, 15, 15, 15),
			Block.m_49796_(15, 2.5, 9, 15.5, 4.5, 14),
			Block.m_49796_(15, 2.5, 2, 15.5, 4.5, 7),
			Block.m_49796_(15, 5.5, 0, 16, 6.5, 16),
			Block.m_49796_(15, 7.5, 10, 15.5, 13.5, 14),
			Block.m_49796_(15.5, 3.25, 11.25, 16, 3.75, 11.75),
			Block.m_49796_(15.5, 10, 12.5, 16, 11, 13.5),
			Block.m_49796_(15.5, 3.25, 4.25, 16, 3.75, 4.75),
			Block.m_49796_(0, 15, 0, 16, 16, 16),
			Block.m_49796_(0, 5.5, 15, 15, 6.5, 16),
			Block.m_49796_(0, 5.5, 0, 15, 6.5, 1),
			Block.m_49796_(15, 0, 15, 16, 1, 16),
			Block.m_49796_(1, 0, 15, 2, 1, 16),
			Block.m_49796_(15, 0, 0, 16, 1, 1),
			Block.m_49796_(1, 0, 0, 2, 1, 1),
			Block.m_49796_(14, 0, 14, 15, 2, 15),
			Block.m_49796_(0, 0, 14, 1, 2, 15),
			Block.m_49796_(14, 0, 1, 15, 2, 2),
			Block.m_49796_(0, 0, 1, 1, 2, 2)
		).reduce((v1,v2) -> {return Shapes.m_83110_(v1, v2);});
	
	public BlockCookingStove(BlockBehaviour.Properties properties) {
        super(properties);
    }
	
	@Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileEntityCookingStove(pPos, pState);
    }
	
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
			BlockEntityType<T> pBlockEntityType) {
		// The client-side level gets the client tick, any other level the server tick. The
		// inherited helper yields a ticker only for the registered cooking_stove type and null for
		// any other requested type, so other block entity types are not ticked here.
		return pLevel.f_46443_ ? m_152132_(pBlockEntityType, TileEntityInit.cooking_stove.get(),
				(level, pos, state, blockEntity) -> {
					TileEntityCookingMachine.clientTick(level, pos, state, blockEntity);
				}) : m_152132_(pBlockEntityType, TileEntityInit.cooking_stove.get(),
						(level, pos, state, blockEntity) -> {
							TileEntityCookingMachine.serverTick(level, pos, state, blockEntity);
						});
	}
	
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
		// Each check reads the facing from the state and returns the matching precomputed union.
		if(pState.m_61143_(FACING) == Direction.NORTH)
			return SHAPE_NORTH.get();
		if(pState.m_61143_(FACING) == Direction.EAST)
			return SHAPE_EAST.get();
		if(pState.m_61143_(FACING) == Direction.SOUTH)
			return SHAPE_SOUTH.get();
		if(pState.m_61143_(FACING) == Direction.WEST)
			return SHAPE_WEST.get();
		
		// Any facing that is not one of the four horizontal ones falls back to the east outline
		// instead of failing.
		return SHAPE_EAST.get();
    }

	@Override
	public void openGUI(ServerPlayer serverPlayer, MenuProvider provider, BlockPos pos) {
	}
}
