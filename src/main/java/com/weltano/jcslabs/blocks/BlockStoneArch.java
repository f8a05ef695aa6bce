/*
 * Defines a single-cell, waterloggable arch block that has four FACING values and a TOP or BOTTOM
 * HALF. Each FACING and HALF pair maps to one of eight prebuilt collision shapes. m_5573_ chooses
 * HALF from the clicked face and the hit height, FACING from m_8125_ and WATERLOGGED from the
 * fluid at the position. m_5940_ reads those two properties back to look up the shape. There is no
 * partner cell, so m_7417_ only handles water before passing the update to super.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockStoneArch extends Block implements SimpleWaterloggedBlock
{
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Each TOP shape joins three m_49796_ boxes through Shapes.m_83124_, with arguments from 0 to
     * 16. For NORTH these are a full slab at y 12–16, a wall at z 0–4 from y 0 to 12, and a ledge
     * at z 4–10 from y 6 to 12. EAST, SOUTH and WEST move the wall and ledge to x 12–16 and 6–12,
     * to z 12–16 and 6–12, and to x 0–4 and 4–10.
     */
    protected static final VoxelShape SHAPE_NORTH_T = Shapes.m_83124_(m_49796_(0, 12, 0, 16, 16, 16), new VoxelShape[] {
        m_49796_(0, 0, 0, 16, 12, 4), m_49796_(0, 6, 4, 16, 12, 10)        
    });
    protected static final VoxelShape SHAPE_EAST_T = Shapes.m_83124_(m_49796_(12, 0, 0, 16, 12, 16), new VoxelShape[] { 
        m_49796_(0, 12, 0, 16, 16, 16), m_49796_(6, 6, 0, 12, 12, 16) 
    });
    protected static final VoxelShape SHAPE_SOUTH_T = Shapes.m_83124_(m_49796_(0, 12, 0, 16, 16, 16), new VoxelShape[] { 
        m_49796_(0, 0, 12, 16, 12, 16), m_49796_(0, 6, 6, 16, 12, 12)
    });
    protected static final VoxelShape SHAPE_WEST_T = Shapes.m_83124_(m_49796_(0, 0, 0, 4, 12, 16), new VoxelShape[] { 
        m_49796_(0, 12, 0, 16, 16, 16), m_49796_(4, 6, 0, 10, 12, 16) 
    });

    /**
     * Each BOTTOM shape is its TOP shape mirrored in height, y to 16 − y. The slab at 12–16
     * becomes 0–4, the wall at 0–12 becomes 4–16 and the ledge at 6–12 becomes 4–10, while x and z
     * stay the same.
     */
    protected static final VoxelShape SHAPE_NORTH_B = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 4, 16), new VoxelShape[] { 
        m_49796_(0, 4, 0, 16, 16, 4), m_49796_(0, 4, 4, 16, 10, 10) 
    });
    protected static final VoxelShape SHAPE_EAST_B = Shapes.m_83124_(m_49796_(12, 4, 0, 16, 16, 16), new VoxelShape[] { 
        m_49796_(0, 0, 0, 16, 4, 16), m_49796_(6, 4, 0, 12, 10, 16) 
    });
    protected static final VoxelShape SHAPE_SOUTH_B = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 4, 16), new VoxelShape[] { 
        m_49796_(0, 4, 12, 16, 16, 16), m_49796_(0, 4, 6, 16, 10, 12) 
    });
    protected static final VoxelShape SHAPE_WEST_B = Shapes.m_83124_(m_49796_(0, 4, 0, 4, 16, 16), new VoxelShape[] { 
        m_49796_(0, 0, 0, 16, 4, 16), m_49796_(4, 4, 0, 10, 10, 16) 
    });

    public BlockStoneArch(BlockBehaviour.Properties properties)
    {
        super(properties);
        // The default state is NORTH, not waterlogged and TOP; m_5573_ sets all three again from
        // the placement context.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false)
            .m_61124_(HALF, Half.TOP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(WATERLOGGED, FACING, HALF);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // FACING selects the pair and HALF TOP selects its first shape; a FACING outside the four
        // tested values gets SHAPE_NORTH_T.
        if (state.m_61143_(FACING) == Direction.NORTH)
            return state.m_61143_(HALF) == Half.TOP ? SHAPE_NORTH_T : SHAPE_NORTH_B;
        else if (state.m_61143_(FACING) == Direction.EAST)
            return state.m_61143_(HALF) == Half.TOP ? SHAPE_EAST_T : SHAPE_EAST_B;
        else if (state.m_61143_(FACING) == Direction.SOUTH)
            return state.m_61143_(HALF) == Half.TOP ? SHAPE_SOUTH_T : SHAPE_SOUTH_B;
        else if (state.m_61143_(FACING) == Direction.WEST)
            return state.m_61143_(HALF) == Half.TOP ? SHAPE_WEST_T : SHAPE_WEST_B;
        else
            return SHAPE_NORTH_T;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction direction = context.m_43719_();
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // HALF is TOP when the clicked face m_43719_ is DOWN, or when it is a side face and the
        // hit's f_82480_ lies more than 0.5 above m_123342_ of blockpos; otherwise HALF is BOTTOM.
        // Example with m_123342_ 64 and a side face: f_82480_ 64.7 gives 0.7 and TOP, while 64.5
        // gives exactly 0.5 and BOTTOM. Face UP always gives BOTTOM.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_)).m_61124_(HALF, direction != Direction.DOWN && (direction == Direction.UP || !((double)context.m_43720_().f_82480_ - (double)blockpos.m_123342_() > 0.5D)) ? Half.BOTTOM : Half.TOP);
        return blockstate;
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext)
    {
        // Returns false for every state and context.
        return false;
    }
    
    @Override
    public FluidState m_5888_(BlockState state)
    {
        // A waterlogged state reports Fluids.f_76193_.m_76068_(false); any other state reports
        // what super.m_5888_ gives.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
    {
        // When the state is waterlogged, m_186469_ is called for currentPos with Fluids.f_76193_
        // and its m_6718_ value. The update then goes to super.m_7417_ unchanged.
        if (stateIn.m_61143_(WATERLOGGED))
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }
}
