/*
 * Models a block that fills two cells: a START half at the clicked position and an END half one
 * m_142300_ step along FACING, both holding the same FACING. m_5573_ returns only the START state,
 * after checking that the next cell can take the END half, and m_6402_ then writes that END half.
 * After that, each half watches the other. m_6810_ clears the partner cell when one half is
 * replaced, and m_7417_ turns a half into the default state of Blocks.f_50016_ when its partner
 * test fails.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockSawtableVoxelShapes;
import com.weltano.jcslabs.property.DoubleBlockHalf;
import com.weltano.jcslabs.tileentity.TileEntitySawtable;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockSawtable extends BaseEntityBlock implements SimpleWaterloggedBlock
{
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * START marks the cell the player placed, and END marks the cell that m_6402_ adds beside it.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = EnumProperty.m_61587_("half", DoubleBlockHalf.class);

    public BlockSawtable(BlockBehaviour.Properties properties) 
    {
        super(properties);
        // The default state is NORTH, not waterlogged and START; m_5573_ sets all three again from
        // the placement context.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false)
            .m_61124_(HALF, DoubleBlockHalf.START));
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Partner clean-up only runs when worldIn.f_46443_ is false and the block itself is replaced.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_()))
        {
           DoubleBlockHalf doubleblockhalf = state.m_61143_(HALF);
           if (doubleblockhalf == DoubleBlockHalf.END) 
           {
              // An END half reads the cell one step in m_122424_ of its FACING. It clears that
              // cell only if it holds this block with HALF START, so an unrelated neighbour is
              // left in place.
              BlockPos blockpos = pos.m_142300_(state.m_61143_(FACING).m_122424_());
              BlockState blockstate = worldIn.m_8055_(blockpos);
              if (blockstate.m_60734_() == state.m_60734_() && blockstate.m_61143_(HALF) == DoubleBlockHalf.START) 
                  worldIn.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 35);
              
           } 
           else if (doubleblockhalf == DoubleBlockHalf.START) 
           {
              // A START half checks the cell one step along FACING, where m_6402_ put its END, and
              // applies the same block and HALF test before clearing it.
              BlockPos blockpos = pos.m_142300_(state.m_61143_(FACING));
              BlockState blockstate = worldIn.m_8055_(blockpos);
              if (blockstate.m_60734_() == state.m_60734_() && blockstate.m_61143_(HALF) == DoubleBlockHalf.END) 
                 worldIn.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 35);
              
           }
        }
    
        // super.m_6810_ runs on every call, including calls where worldIn.f_46443_ is true or the
        // block itself stays the same.
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) 
    {
        BlockPos blockpos = context.m_8083_();
        // Placement is refused with null unless m_123342_ of the position is below m_151558_. The
        // position one step toward m_8125_ must also accept m_60629_, because m_6402_ writes the
        // END half there.
        if (blockpos.m_123342_() < context.m_43725_().m_151558_() && context.m_43725_().m_8055_(blockpos.m_142300_(context.m_8125_())).m_60629_(context)) 
        {
            FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
            // WATERLOGGED is true only when the m_76152_ of the fluid already at blockpos equals
            // Fluids.f_76193_.
            return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(HALF, DoubleBlockHalf.START).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_));
         } 
        else 
            return null;
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) 
    {
        // The END state is copied from the placed START, so it takes START's FACING and
        // WATERLOGGED rather than reading the fluid at its own cell.
        worldIn.m_7731_(pos.m_142300_(state.m_61143_(FACING)), state.m_61124_(HALF, DoubleBlockHalf.END), 3);
    }

    /**
     * A START half is always valid. An END half is valid only if the cell one step in m_122424_ of
     * FACING holds this block, whatever that cell's HALF is.
     */
    public boolean isValidPosition(BlockState state, LevelAccessor worldIn, BlockPos pos) 
    {
        BlockPos blockpos = pos.m_142300_(state.m_61143_(FACING).m_122424_());
        BlockState blockstate = worldIn.m_8055_(blockpos);
        return state.m_61143_(HALF) == DoubleBlockHalf.START ? true : blockstate.m_60713_(this);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(WATERLOGGED, FACING, HALF);
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext useContext)
    {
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
        // This runs before the half checks, so m_186469_ is still called when the update then
        // replaces the block.
        if (stateIn.m_61143_(WATERLOGGED))
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        
        // For an END half, only an update from m_122424_ of FACING can clear it, and only when
        // isValidPosition fails; every other update to an END half goes to super.m_7417_.
        DoubleBlockHalf doubleblockhalf = stateIn.m_61143_(HALF);
        // A START half reacts only to its FACING side. It stays, taking the neighbour's FACING,
        // while that neighbour is this block with a different HALF; otherwise it becomes the
        // default state of Blocks.f_50016_. Example: a START facing EAST next to an END facing
        // EAST stays as it is.
        if (doubleblockhalf == DoubleBlockHalf.START && facing == stateIn.m_61143_(FACING)) 
            return facingState.m_60713_(this) && facingState.m_61143_(HALF) != doubleblockhalf ? stateIn.m_61124_(FACING, facingState.m_61143_(FACING)) : Blocks.f_50016_.m_49966_();
        else 
            return doubleblockhalf == DoubleBlockHalf.END && facing == stateIn.m_61143_(FACING).m_122424_() && !this.isValidPosition(stateIn, worldIn, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    public PushReaction m_5537_(BlockState state)
    {
        return PushReaction.IGNORE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // Any FACING outside SOUTH, WEST and EAST falls into the NORTH pair through default.
        boolean start = state.m_61143_(HALF) == DoubleBlockHalf.START;
        switch(state.m_61143_(FACING)) 
        {
            case NORTH:
            default:
                return start ? BlockSawtableVoxelShapes.START_NORTH : BlockSawtableVoxelShapes.END_NORTH;
            case SOUTH:
                return start ? BlockSawtableVoxelShapes.START_SOUTH : BlockSawtableVoxelShapes.END_SOUTH;
            case WEST:
                return start ? BlockSawtableVoxelShapes.START_WEST : BlockSawtableVoxelShapes.END_WEST;
            case EAST:
                return start ? BlockSawtableVoxelShapes.START_EAST : BlockSawtableVoxelShapes.END_EAST;
         }
    }

    public boolean isValidSpawn(BlockState state, BlockGetter world, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType)
    {
        return false;
    }

    @Nullable // EntityBlock
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // A new TileEntitySawtable is built for the given position and state, whichever HALF the
        // state has.
        return new TileEntitySawtable(pos, state);
    }
}
