/*
 * Defines a flat supply-plate cooking block with one fixed outline, a TileEntityCookingSupplyPlate
 * block entity, and ticking that goes to the shared static client or server tick of
 * TileEntityCookingMachine. Its menu hook passes the given provider to Forge, which opens a screen
 * for the player that is tied to the block's position.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.tileentity.TileEntityCookingSupplyPlate;

import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraftforge.network.NetworkHooks;

public class BlockCookingSupplyPlate extends BlockCookingMachine
{
	
	/**
	 * Same ring layout as the pan outline, but the rim boxes stop at y 1.3 instead of 2.5, so the
	 * whole plate is under a tenth of a block tall. Its floor-level boxes span only x 5 to 11 and
	 * z 5 to 11. The union of this non-empty stream is always present.
	 */
	protected static final Optional<VoxelShape> SHAPE = Stream.of(
			Block.m_49796_(10, 0, 7, 11, 0.5, 9),
			Block.m_49796_(6, 1, 2, 10, 1.3, 3),
			Block.m_49796_(6, 1, 13, 10, 1.3, 14),
			Block.m_49796_(2, 1, 6, 3, 1.3, 10),
			Block.m_49796_(13, 1, 6, 14, 1.3, 10),
			Block.m_49796_(4, 1, 3, 7, 1.3, 4),
			Block.m_49796_(9, 1, 3, 12, 1.3, 4),
			Block.m_49796_(9, 1, 12, 12, 1.3, 13),
			Block.m_49796_(4, 1, 12, 7, 1.3, 13),
			Block.m_49796_(3, 1, 4, 4, 1.3, 7),
			Block.m_49796_(3, 1, 9, 4, 1.3, 12),
			Block.m_49796_(12, 1, 9, 13, 1.3, 12),
			Block.m_49796_(12, 1, 4, 13, 1.3, 7),
			Block.m_49796_(4, 1, 4, 5, 1.3, 5),
			Block.m_49796_(11, 1, 4, 12, 1.3, 5),
			Block.m_49796_(4, 1, 11, 5, 1.3, 12),
			Block.m_49796_(11, 1, 11, 12, 1.3, 12),
			Block.m_49796_(6, 0.5, 2, 10, 1, 14),
			Block.m_49796_(2, 0.5, 6, 3, 1, 10),
			Block.m_49796_(13, 0.5, 6, 14, 1, 10),
			Block.m_49796_(4, 0.5, 3, 6, 1, 13),
			Block.m_49796_(10, 0.5, 3, 12, 1, 13),
			Block.m_49796_(3, 0.5, 4, 4, 1, 12),
			Block.m_49796_(12, 0.5, 4, 13, 1, 12),
			Block.m_49796_(7, 0, 5, 9, 0.5, 11),
			Block.m_49796_(6, 0, 6, 7, 0.5, 10),
			Block.m_49796_(5, 0, 7, 6, 0.5, 9),
			Block.m_49796_(9, 0, 6, 10, 0.5, 10)
		).reduce((v1,v2) -> {return Shapes.m_83110_(v1, v2);});
	
	public BlockCookingSupplyPlate(BlockBehaviour.Properties properties) {
        super(properties);
    }
	
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
			BlockEntityType<T> pBlockEntityType) {
		// Chooses the client tick on a client-side level and the server tick otherwise. The helper
		// hands back a ticker only when the requested type is the registered cooking_supply_plate
		// type, and null otherwise.
		return pLevel.f_46443_ ? m_152132_(pBlockEntityType, TileEntityInit.cooking_supply_plate.get(),
				(level, pos, state, blockEntity) -> {
					TileEntityCookingMachine.clientTick(level, pos, state, blockEntity);
				}) : m_152132_(pBlockEntityType, TileEntityInit.cooking_supply_plate.get(),
						(level, pos, state, blockEntity) -> {
							TileEntityCookingMachine.serverTick(level, pos, state, blockEntity);
						});
	}
	
	@Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileEntityCookingSupplyPlate(pPos, pState);
    }
	
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
		// The same outline is returned for every state, position and context.
		return SHAPE.get();
    }

	@Override
	public void openGUI(ServerPlayer serverPlayer, MenuProvider provider, BlockPos pos) {
		// Forge sends the open-menu request to this player's client and writes pos into the extra
		// data. The client-side menu built from that data can then locate this block.
		NetworkHooks.openGui(serverPlayer, provider, pos);
	}
}
