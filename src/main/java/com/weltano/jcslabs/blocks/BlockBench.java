/*
 * Defines a block whose state combines FACING, WATERLOGGED, four connection flags and four
 * manually toggled _M flags. The constructor builds SHAPES once. Each state in the list it is
 * given maps to a seatPlate and pillar pair turned by FACING, plus side panels chosen by the
 * flags, and m_5940_ only looks shapes up. The connection flags are filled in from four
 * neighbouring positions when m_5573_ places the block and are refreshed in m_7417_; the _M flags
 * change only through m_6227_. That same main-hand interaction either flips an _M flag or calls
 * sitDown, and getYOffset supplies the constant that IBlockSitable asks for.
 */
package com.weltano.jcslabs.blocks;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockBench extends Block implements SimpleWaterloggedBlock, IBlockSitable {

    /**
     * Holds one VoxelShape per state and is filled once in the constructor. m_5940_ only reads
     * from it, so any change to the properties or to generateShapes must still leave an entry for
     * every state the block can take.
     */
    public final ImmutableMap<BlockState, VoxelShape> SHAPES;

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Each connection flag is true when the block at that neighbouring position is a BlockBench or
     * a subclass of it. m_5573_ and m_7417_ rewrite these flags, and the player never sets them
     * directly.
     */
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");
    /**
     * The manual flags are flipped only in m_6227_. m_7417_ copies them through unchanged, so they
     * survive neighbour updates.
     */
    public static final BooleanProperty NORTH_M = BooleanProperty.m_61465_("north_m");
    public static final BooleanProperty EAST_M = BooleanProperty.m_61465_("east_m");
    public static final BooleanProperty SOUTH_M = BooleanProperty.m_61465_("south_m");
    public static final BooleanProperty WEST_M = BooleanProperty.m_61465_("west_m");

    public BlockBench(Properties properties) {
        super(properties);
        // Gives all ten properties a starting value before SHAPES is built on the next line.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(NORTH, false).m_61124_(EAST, false).m_61124_(SOUTH, false).m_61124_(WEST, false).m_61124_(FACING, Direction.NORTH).m_61124_(NORTH_M, false).m_61124_(EAST_M, false).m_61124_(SOUTH_M, false).m_61124_(WEST_M, false));
        // generateShapes reads FACING and eight boolean flags from each state it is given, so
        // every property it reads must be one that m_7926_ adds.
        this.SHAPES = this.generateShapes(this.m_49965_().m_61056_());
    }

    // A side panel is shown where no bench is connected, or where it was toggled on manually
    private ImmutableMap<BlockState, VoxelShape> generateShapes(ImmutableList<BlockState> states) {
        // The base shape is the NS seatPlate and pillar, swapped for the EW pair when FACING is
        // EAST or WEST, and only the two side panels on the FACING axis are considered. Example:
        // FACING SOUTH with NORTH true, NORTH_M false and SOUTH false gives the base plus
        // sideSouth only; setting NORTH_M true adds sideNorth back. WATERLOGGED never changes the
        // geometry, so two states that differ only in it get equal shapes.
        ImmutableMap.Builder<BlockState, VoxelShape> builder = new ImmutableMap.Builder<>();
        VoxelShape seatPlateEW = Block.m_49796_(0, 8, 3, 16, 10, 13);
        VoxelShape seatPlateNS = Block.m_49796_(3, 8, 0, 13, 10, 16);
        VoxelShape pillarNS = Block.m_49796_(7, 2, 0, 9, 4, 16);
        VoxelShape pillarEW = Block.m_49796_(0, 2, 7, 16, 4, 9);
        VoxelShape sideNorth = Block.m_49796_(4, 0, 1, 12, 8, 3);
        VoxelShape sideWest = Block.m_49796_(1, 0, 4, 3, 8, 12);
        VoxelShape sideSouth = Block.m_49796_(4, 0, 13, 12, 8, 15);
        VoxelShape sideEast = Block.m_49796_(13, 0, 4, 15, 8, 12);
        for (BlockState state : states) {
            boolean north = state.m_61143_(NORTH);
            boolean east = state.m_61143_(EAST);
            boolean south = state.m_61143_(SOUTH);
            boolean west = state.m_61143_(WEST);
            boolean north_m = state.m_61143_(NORTH_M);
            boolean east_m = state.m_61143_(EAST_M);
            boolean south_m = state.m_61143_(SOUTH_M);
            boolean west_m = state.m_61143_(WEST_M);
            // The NS pair is also the final base for FACING NORTH or SOUTH; the next check
            // replaces it for the other two facings.
            VoxelShape shape = Shapes.m_83110_(seatPlateNS, pillarNS);
            if (state.m_61143_(FACING) == Direction.EAST || state.m_61143_(FACING) == Direction.WEST) {
                shape = Shapes.m_83110_(seatPlateEW, pillarEW);
            }
            // For these facings EAST, WEST, EAST_M and WEST_M have no effect, so panels can appear
            // only at the north and south ends.
            if (state.m_61143_(FACING) == Direction.NORTH || state.m_61143_(FACING) == Direction.SOUTH) {
                if (!north || north_m) {
                    shape = Shapes.m_83110_(shape, sideNorth);
                }
                if (!south || south_m) {
                    shape = Shapes.m_83110_(shape, sideSouth);
                }
            }
            // This mirrors the block above for the other axis; here NORTH, SOUTH and their _M
            // flags have no effect on the shape.
            if (state.m_61143_(FACING) == Direction.EAST || state.m_61143_(FACING) == Direction.WEST) {
                if (!east || east_m) {
                    shape = Shapes.m_83110_(shape, sideEast);
                }
                if (!west || west_m) {
                    shape = Shapes.m_83110_(shape, sideWest);
                }
            }
            builder.put(state, shape);
        }
        return builder.build();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property listed here is part of the state used as the SHAPES key. Each added
        // property multiplies the number of entries generateShapes builds.
        builder.m_61104_(WATERLOGGED, NORTH, EAST, SOUTH, WEST, FACING, NORTH_M, EAST_M, SOUTH_M, WEST_M);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // The world, position and context arguments are not used, so the shape depends on the
        // state alone.
        return this.SHAPES.get(state);
    }

    /**
     * FACING comes from context.m_8125_(). WATERLOGGED is true only when the fluid type at the
     * target position is Fluids.f_76193_. The _M flags keep whatever values they have in the state
     * from m_49966_.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // Connection flags are read from the neighbours here, the same way m_7417_ reads them.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
        Level level = context.m_43725_();
        blockstate = blockstate.m_61124_(NORTH, level.m_8055_(blockpos.m_142127_()).m_60734_() instanceof BlockBench)
                .m_61124_(EAST, level.m_8055_(blockpos.m_142126_()).m_60734_() instanceof BlockBench)
                .m_61124_(SOUTH, level.m_8055_(blockpos.m_142128_()).m_60734_() instanceof BlockBench)
                .m_61124_(WEST, level.m_8055_(blockpos.m_142125_()).m_60734_() instanceof BlockBench);
        return blockstate;
    }

    /**
     * Only the main hand acts, so any off-hand call falls through to PASS. In the first branch, a
     * player whose m_6350_() is EAST on a block with EAST_M false sets EAST_M to true. When FACING
     * is NORTH or SOUTH, flipping EAST_M or WEST_M changes the stored state but not its shape.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        if (player.m_6144_() && handIn == InteractionHand.MAIN_HAND) {
            // Sneaking toggles the side panel on the side the player is facing
            Direction dir = player.m_6350_();
            // The switch has no default, so any other Direction value changes nothing and still
            // reaches SUCCESS below.
            switch (dir) {
                case NORTH -> worldIn.m_7731_(pos, state.m_61124_(NORTH_M, !state.m_61143_(NORTH_M)), 3);
                case EAST -> worldIn.m_7731_(pos, state.m_61124_(EAST_M, !state.m_61143_(EAST_M)), 3);
                case SOUTH -> worldIn.m_7731_(pos, state.m_61124_(SOUTH_M, !state.m_61143_(SOUTH_M)), 3);
                case WEST -> worldIn.m_7731_(pos, state.m_61124_(WEST_M, !state.m_61143_(WEST_M)), 3);
            }
            return InteractionResult.SUCCESS;
        } else if (!player.m_6144_() && handIn == InteractionHand.MAIN_HAND) {
            // The block checks nothing itself before handing over to sitDown, and this branch
            // returns SUCCESS afterwards whatever sitDown does.
            sitDown(state, worldIn, pos, player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Returns false for every state and context.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        return false;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_.m_76068_(false), and every other state
        // defers to super, so WATERLOGGED alone decides the fluid here.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * This does not call super. It recomputes all four connection flags from the world on every
     * call, whatever direction the facing argument names, and keeps FACING, WATERLOGGED and the _M
     * flags as they were. Example: removing the BlockBench to the east sets EAST false, which for
     * an east- or west-facing block brings back sideEast.
     */
    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        boolean north = (worldIn.m_8055_(currentPos.m_142127_()).m_60734_()) instanceof BlockBench;
        boolean east = (worldIn.m_8055_(currentPos.m_142126_()).m_60734_()) instanceof BlockBench;
        boolean south = (worldIn.m_8055_(currentPos.m_142128_()).m_60734_()) instanceof BlockBench;
        boolean west = (worldIn.m_8055_(currentPos.m_142125_()).m_60734_()) instanceof BlockBench;
        return stateIn.m_61124_(NORTH, north).m_61124_(EAST, east).m_61124_(SOUTH, south).m_61124_(WEST, west);
    }

    /**
     * Returns the same value for every state; the state argument is not read.
     */
    @Override
    public double getYOffset(BlockState state) {
        return 0.375;
    }
}
