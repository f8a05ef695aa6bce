/*
 * Defines a block that stores one boolean flag, PROJECT, and reports it as a value of 1 or 0 on
 * every side. The flag is taken from m_46753_ when the block is placed, revised in m_6861_ when a
 * neighbour changes, and cleared in m_7458_. m_6807_ and m_6810_ call m_46672_ for all six
 * neighbour positions.
 */
package com.weltano.jcslabs.blocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Block with one boolean state, PROJECT, kept in step with the result of m_46753_ at its own
 * position.
 */
public class BlockCeiling extends Block {
    public static final BooleanProperty PROJECT = BooleanProperty.m_61465_("project");

    public BlockCeiling(BlockBehaviour.Properties properties) {
        // Not a redstone conductor, so power reaches it only from its neighbours.
        super(properties.m_60924_((state, worldIn, pos) -> false));
        // Starts with PROJECT false; PROJECT is available here because m_7926_ adds it to this
        // block's state builder.
        this.m_49959_(this.m_49966_().m_61124_(PROJECT, false));
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return state.m_61143_(PROJECT) ? 0 : 0;
    }

    @OnlyIn(Dist.CLIENT)
    public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Copies m_46753_ for the level and position taken from the placement context. A block
        // placed where that returns true therefore starts with PROJECT set and gives 1 from
        // m_6378_ and m_6376_ immediately.
        return this.m_49966_().m_61124_(PROJECT, context.m_43725_().m_46753_(context.m_8083_()));
    }

    @Override
    public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        if (!worldIn.f_46443_) {
            boolean projecting = state.m_61143_(PROJECT);
            // Acts only on a mismatch with m_46753_, and only while f_46443_ is false. A false
            // flag with m_46753_ true is written back at once as state.m_61122_(PROJECT) with flag
            // 2. A true flag with m_46753_ false is instead passed to m_186460_ with this block
            // and 4, and m_7458_ holds the matching check.
            if (projecting != worldIn.m_46753_(pos)) {
                if (projecting) {
                    worldIn.m_186460_(pos, this, 4);
                } else {
                    worldIn.m_7731_(pos, state.m_61122_(PROJECT), 2);
                }
            }
        }
    }

    @Override
    public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        for (Direction direction : Direction.values()) {
            worldIn.m_46672_(pos.m_142300_(direction), this);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Neighbour calls are skipped when isMoving is true, while m_6807_ above makes them
        // whatever isMoving is.
        if (!isMoving) {
            for (Direction direction : Direction.values()) {
                worldIn.m_46672_(pos.m_142300_(direction), this);
            }
        }
    }

    /**
     * Gives 1 while PROJECT is set and 0 otherwise; m_6376_ below returns the same.
     */
    @Override
    public int m_6378_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        return blockState.m_61143_(PROJECT) ? 1 : 0;
    }

    @Override
    public int m_6376_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side) {
        return blockState.m_61143_(PROJECT) ? 1 : 0;
    }

    @Override
    public void m_7458_(BlockState state, ServerLevel worldIn, BlockPos pos, Random rand) {
        // Clears the flag only if it is set and m_46753_ is still false. If m_46753_ has become
        // true again, the state is left unchanged.
        if (state.m_61143_(PROJECT) && !worldIn.m_46753_(pos)) {
            worldIn.m_7731_(pos, state.m_61122_(PROJECT), 2);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PROJECT);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }
}
