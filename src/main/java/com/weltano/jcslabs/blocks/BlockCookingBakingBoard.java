/*
 * Provides the baking-board variant of the cooking machine: a flat block whose block entity is
 * TileEntityCookingBakingBoard and whose ticks go to the shared client and server tick methods of
 * TileEntityCookingMachine. Item insertion, removal, drops and waterlogging come from
 * BlockCookingMachine; this class adds the ticker, the block entity and a thin shape turned to
 * match FACING.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingBakingBoard;
import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.util.VoxelHelper;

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
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockCookingBakingBoard extends BlockCookingMachine {
    /**
     * A box from 3 to 13 on x, 0 to 0.5 on y and 1 to 15 on z, given for the default facing and
     * rotated per state in m_5940_.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0D, 0, 1.0D, 13.0D, 0.5D, 15.0D);

    public BlockCookingBakingBoard(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> blockEntityType) {
        // f_46443_ picks clientTick or serverTick; m_152132_ ties the ticker to the
        // cooking_baking_board type, the one that TileEntityCookingBakingBoard must be registered
        // with.
        return level.f_46443_ ?
                m_152132_(blockEntityType, TileEntityInit.cooking_baking_board.get(),
                        (lvl, blockPos, blockState, tileEntity) ->
                                TileEntityCookingMachine.clientTick(lvl, blockPos, blockState, tileEntity)) :
                m_152132_(blockEntityType, TileEntityInit.cooking_baking_board.get(),
                        (lvl, blockPos, blockState, tileEntity) ->
                                TileEntityCookingMachine.serverTick(lvl, blockPos, blockState, tileEntity));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCookingBakingBoard(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // The rotated shape is built again on every call from SHAPE and the state's FACING.
        return VoxelHelper.rotateY(SHAPE, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
    }

    @Override
    public void openGUI(ServerPlayer player, MenuProvider provider, BlockPos pos) {
    }
}
