/*
 * Picks collision shapes and sit handling for a two-part block whose HALF and FACING come from
 * BlockDoubleVertical. Half.BOTTOM maps to the START shapes and is the only half a player can sit
 * on; Half.TOP maps to the END shapes.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockSedilienVoxelShapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockSedilien extends BlockDoubleVertical implements IBlockSitable
{
    public BlockSedilien(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // Any FACING outside the four cases uses the NORTH pair through default.
        boolean start = state.m_61143_(HALF) == Half.BOTTOM;
        switch(state.m_61143_(FACING)) 
        {
            case NORTH:
            default:
                return start ? BlockSedilienVoxelShapes.START_NORTH : BlockSedilienVoxelShapes.END_NORTH;
            case SOUTH:
                return start ? BlockSedilienVoxelShapes.START_SOUTH : BlockSedilienVoxelShapes.END_SOUTH;
            case WEST:
                return start ? BlockSedilienVoxelShapes.START_WEST : BlockSedilienVoxelShapes.END_WEST;
            case EAST:
                return start ? BlockSedilienVoxelShapes.START_EAST : BlockSedilienVoxelShapes.END_EAST;
         }
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult context)
    {
        // sitDown runs only for a main-hand use on the BOTTOM half by a player whose m_6144_ is
        // false. Every other use returns PASS, so the TOP half never seats anyone.
        if (!player.m_6144_() && hand == InteractionHand.MAIN_HAND && state.m_61143_(HALF) == Half.BOTTOM)
        {
            sitDown(state, world, pos, player);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public double getYOffset(BlockState state)
    {
        // The same 0.375 is returned for every state.
        return 0.375d;
    }
}
