/*
 * Defines a block with FACING, WATERLOGGED and an integer TYPE from 0 to 5, whose outline is one
 * fixed box whatever the state. m_5573_ sets FACING from the placement context, WATERLOGGED from
 * the fluid at the position, and TYPE at random. Nothing else in the class changes TYPE
 * afterwards. m_5888_ and m_7417_ handle the waterlogged case and otherwise defer to super.
 */
package com.weltano.jcslabs.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockBloodPuddle extends Block implements SimpleWaterloggedBlock {


    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final IntegerProperty TYPE = IntegerProperty.m_61631_("type", 0, 5);
    /**
     * Every state shares this box, so FACING and TYPE never change what m_5940_ returns.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 0.25, 16);

    public BlockBloodPuddle(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(TYPE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED, FACING, TYPE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    // Picks one of the six puddle variants at random
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // Math.random() lies in [0, 1), so the product stays below 6 and the cast truncates it to
        // a whole number from 0 to 5, matching TYPE's declared range. For example, 0.99 * 6 = 5.94
        // becomes 5.
        BlockState blockstate = this.f_49792_.m_61090_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_).m_61124_(TYPE, (int)(Math.random()*6));
        return blockstate;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Only WATERLOGGED decides the returned fluid; TYPE and FACING play no part.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // The extra step runs only for waterlogged states, and the returned state is super's
        // result, so this class never alters FACING or TYPE on a neighbour update.
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }
}
