/*
 * Keeps an AGE value in the block state, starting at 0, with two static helpers that write a new
 * age for a position into the level, reduced modulo 16.
 */
package com.weltano.jcslabs.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockAgedStone extends Block {

    public static final IntegerProperty AGE = BlockStateProperties.f_61410_;


    public BlockAgedStone(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{AGE});
    }

    //Increase age by said amount wrapped to stay in bounds of [0-15]
    public static void incAge(BlockState state, Level worldIn, BlockPos pos, int value){
        // Uses Java's remainder: age 14 plus 3 gives 17 % 16 = 1, but a negative sum stays
        // negative, so 2 plus -5 gives -3, which is passed on unchanged.
        worldIn.m_7731_(pos, state.m_61124_(AGE, (state.m_61143_(AGE) + value) % 16), 3);
    }

    public static void setAge(BlockState state, Level worldIn, BlockPos pos, int value){
        // The current age is ignored; a value of 20 is stored as 4.
        worldIn.m_7731_(pos, state.m_61124_(AGE, value % 16), 3);
    }
}
