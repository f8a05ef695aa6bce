/*
 * Defines a pan-shaped cooking block whose outline is a fixed union of small boxes, whose block
 * entity is a TileEntityCookingPan, and whose ticking goes to the shared static client or server
 * tick of TileEntityCookingMachine. The outline is the same for every state, and drawing is left
 * to the block entity's animated renderer.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.tileentity.TileEntityCookingPan;

import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockCookingPan extends BlockCookingMachine
{
	
	/**
	 * Built once when the class loads by joining every box into one union. The stream is never
	 * empty, so the Optional is always present and get() cannot throw. Boxes run from min x, y, z
	 * to max x, y, z in sixteenths of a block. For example, the base box 4,0,4 to 12,0.5,12 is
	 * half a sixteenth thick, and the tallest rim boxes stop at y 2.5.
	 */
	protected static final Optional<VoxelShape> SHAPE = Stream.of(
			Block.m_49796_(10, 0, 7, 11, 0.5, 9),
			Block.m_49796_(6, 1, 2, 10, 2.5, 3),
			Block.m_49796_(6, 1, 13, 10, 2.5, 14),
			Block.m_49796_(2, 1, 6, 3, 2.5, 10),
			Block.m_49796_(13, 1, 6, 14, 2.5, 10),
			Block.m_49796_(4, 1, 3, 7, 2.5, 4),
			Block.m_49796_(9, 1, 3, 12, 2.5, 4),
			Block.m_49796_(9, 1, 12, 12, 2.5, 13),
			Block.m_49796_(4, 1, 12, 7, 2.5, 13),
			Block.m_49796_(3, 1, 4, 4, 2.5, 7),
			Block.m_49796_(3, 1, 9, 4, 2.5, 12),
			Block.m_49796_(12, 1, 9, 13, 2.5, 12),
			Block.m_49796_(12, 1, 4, 13, 2.5, 7),
			Block.m_49796_(4, 1, 4, 5, 2.5, 5),
			Block.m_49796_(11, 1, 4, 12, 2.5, 5),
			Block.m_49796_(4, 1, 11, 5, 2.5, 12),
			Block.m_49796_(11, 1, 11, 12, 2.5, 12),
			Block.m_49796_(6, 0.5, 2, 10, 1, 14),
			Block.m_49796_(2, 0.5, 6, 3, 1, 10),
			Block.m_49796_(13, 0.5, 6, 14, 1, 10),
			Block.m_49796_(4, 0.5, 3, 6, 1, 13),
			Block.m_49796_(10, 0.5, 3, 12, 1, 13),
			Block.m_49796_(3, 0.5, 4, 4, 1, 12),
			Block.m_49796_(12, 0.5, 4, 13, 1, 12),
			Block.m_49796_(6, 0, 3, 10, 0.5, 13),
			Block.m_49796_(4, 0, 4, 12, 0.5, 12),
			Block.m_49796_(3, 0, 6, 13, 0.5, 10)
		).reduce((v1,v2) -> {return Shapes.m_83110_(v1, v2);});
	
	public BlockCookingPan(BlockBehaviour.Properties properties) {
        super(properties);
    }
	
	@Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileEntityCookingPan(pPos, pState);
    }
	
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
			BlockEntityType<T> pBlockEntityType) {
		// Picks the client tick on a client-side level and the server tick otherwise. The
		// inherited helper returns a ticker only when the requested type equals the registered
		// cooking_pan type, and null for any other type.
		return pLevel.f_46443_ ? m_152132_(pBlockEntityType, TileEntityInit.cooking_pan.get(),
				(level, pos, state, blockEntity) -> {
					TileEntityCookingMachine.clientTick(level, pos, state, blockEntity);
				}) : m_152132_(pBlockEntityType, TileEntityInit.cooking_pan.get(),
						(level, pos, state, blockEntity) -> {
							TileEntityCookingMachine.serverTick(level, pos, state, blockEntity);
						});
	}
	
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
		// The shape ignores state, position and context, so the pan has the same outline whatever
		// way it was placed.
		return SHAPE.get();
    }
	
	@Override
    public RenderShape m_7514_(BlockState pState) {
        // Animated entity-block rendering leaves the drawing to the block entity's renderer
        // instead of a static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

	@Override
	public void openGUI(ServerPlayer serverPlayer, MenuProvider provider, BlockPos pos) {
	}
}
