package com.weltano.jcslabs.blocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Block with one boolean state, PROJECT, kept in step with the result of func_175640_z at its own
 * position.
 */
public class BlockCeiling extends Block {
    public static final BooleanProperty PROJECT = BooleanProperty.func_177716_a("project");

    public BlockCeiling(Block.Properties properties) {
        super(properties);
        // New states start with PROJECT false; placement below sets the real value.
        this.func_180632_j(this.func_176223_P().func_206870_a(PROJECT, false));
    }

    @Override
    public int func_149750_m(BlockState state) {
        return state.func_177229_b(PROJECT) ? 0 : 0;
    }

    @OnlyIn(Dist.CLIENT)
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return false;
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // PROJECT is taken from the check at the position the context gives, so a block placed
        // where the check already holds needs no neighbour event.
        return this.func_176223_P().func_206870_a(PROJECT, context.func_195991_k().func_175640_z(context.func_195995_a()));
    }

    @Override
    public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        if (!worldIn.field_72995_K) {
            boolean flag = state.func_177229_b(PROJECT);
            // Setting PROJECT happens at once, but clearing waits for a tick scheduled 4 ticks
            // ahead. That tick re-checks, so a check that holds again within the delay leaves
            // PROJECT set.
            if (flag != worldIn.func_175640_z(pos)) {
                if (flag) {
                    worldIn.func_205220_G_().func_205360_a(pos, this, 4);
                } else {
                    worldIn.func_180501_a(pos, state.func_177231_a(PROJECT), 2);
                }
            }
        }
    }

    @Override
    public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Tells all six neighbours when the block is added, so they pick up its output.
        for (Direction direction : Direction.values()) {
            worldIn.func_195593_d(pos.func_177972_a(direction), this);
        }
    }

    @Override
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Neighbours are told on removal too, unless the block is being moved.
        if (!isMoving) {
            for (Direction direction : Direction.values()) {
                worldIn.func_195593_d(pos.func_177972_a(direction), this);
            }
        }
    }

    /**
     * Gives 1 while PROJECT is set and 0 otherwise; func_176211_b below returns the same.
     */
    @Override
    public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        return blockState.func_177229_b(PROJECT) ? 1 : 0;
    }

    @Override
    public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        return blockState.func_177229_b(PROJECT) ? 1 : 0;
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        if (state.func_177229_b(PROJECT) && !worldIn.func_175640_z(pos)) {
            worldIn.func_180501_a(pos, state.func_177231_a(PROJECT), 2);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // PROJECT must be added here, because the constructor and placement both set it on this
        // block's states.
        builder.func_206894_a(PROJECT);
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }
}
