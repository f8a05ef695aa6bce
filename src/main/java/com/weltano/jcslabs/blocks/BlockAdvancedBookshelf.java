/*
 * Gives a horizontally facing, waterloggable block that owns a TileEntityAdvancedBookshelf, lets a
 * player put one accepted item into, or take one out of, the slot under the point they hit, and
 * drops the contents when the block is replaced. m_6227_ turns the hit point into a slot index
 * with getBookPositionFromHitVec and passes the item to the block entity. The four side flags
 * record which horizontal neighbours are shelves with the same FACING. m_5573_ sets them at
 * placement and m_7417_ recomputes them, and m_5940_ reads them with FACING to choose one of
 * sixteen precomputed shapes.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.tileentity.TileEntityAdvancedBookshelf;

import java.util.Random;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockAdvancedBookshelf  extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Each side flag is true when the neighbour on that side passes isJoinedShelf; only the two
     * flags on the axis across FACING affect m_5940_, while the other pair is stored but never
     * changes the shape.
     */
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");


    /**
     * Each shape folds its boxes, given in 0-16 units, pairwise through Shapes.m_83113_ with
     * BooleanOp.f_82695_; get() always has a value because every stream is non-empty. Here the
     * slabs are at y 0-1 and 15-16, the side walls at x 0-1 and x 15-16, and the back panel at z
     * 0-1; in every facing the back panel sits on the side FACING names (x 15-16 for EAST, z 15-16
     * for SOUTH, x 0-1 for WEST).
     */
    private static final VoxelShape SHAPE_FULL_NORTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 1, 15, 16),
                    Block.m_49796_(15, 1, 0, 16, 15, 16),
                    Block.m_49796_(1, 1, 0, 15, 15, 1)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_FULL_EAST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 16, 15, 1),
                    Block.m_49796_(0, 1, 15, 16, 15, 16),
                    Block.m_49796_(15, 1, 1, 16, 15, 15)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_FULL_SOUTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(15, 1, 0, 16, 15, 16),
                    Block.m_49796_(0, 1, 0, 1, 15, 16),
                    Block.m_49796_(1, 1, 15, 15, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_FULL_WEST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 15, 16, 15, 16),
                    Block.m_49796_(0, 1, 0, 16, 15, 1),
                    Block.m_49796_(0, 1, 1, 1, 15, 15)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();

    //bottom, top, back and one side

    private static final VoxelShape SHAPE_NO_LEFT_NORTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(15, 1, 0, 16, 15, 16),
                    Block.m_49796_(0, 1, 0, 15, 15, 1)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    /**
     * For EAST the dropped wall is z 0-1, beside the north neighbour that m_5940_ checks for this
     * shape, and the back panel grows to z 0-15 to close the gap.
     */
    private static final VoxelShape SHAPE_NO_LEFT_EAST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 15, 16, 15, 16),
                    Block.m_49796_(15, 1, 0, 16, 15, 15)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_LEFT_SOUTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 1, 15, 16),
                    Block.m_49796_(1, 1, 15, 16, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_LEFT_WEST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 16, 15, 1),
                    Block.m_49796_(0, 1, 1, 1, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();

    /**
     * NO_LEFT and NO_RIGHT shapes drop the side wall facing a joined neighbour and stretch the
     * back panel across the gap; for NORTH, NO_LEFT removes the x 0-1 wall on the west side and
     * NO_RIGHT removes the x 15-16 wall on the east side.
     */
    private static final VoxelShape SHAPE_NO_RIGHT_NORTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 1, 15, 16),
                    Block.m_49796_(1, 1, 0, 16, 15, 1)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_RIGHT_EAST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 16, 15, 1),
                    Block.m_49796_(15, 1, 1, 16, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_RIGHT_SOUTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(15, 1, 0, 16, 15, 16),
                    Block.m_49796_(0, 1, 15, 15, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_RIGHT_WEST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 15, 16, 15, 16),
                    Block.m_49796_(0, 1, 0, 1, 15, 15)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();

    //bottom, top and back only

    private static final VoxelShape SHAPE_NO_ALL_NORTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 16, 15, 1)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    /**
     * With both side walls gone only the slabs and a full-width back panel remain; m_5940_ picks
     * these when both lateral flags are true.
     */
    private static final VoxelShape SHAPE_NO_ALL_EAST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(15, 1, 0, 16, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_ALL_SOUTH =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 15, 16, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_NO_ALL_WEST =
            Stream.of(Block.m_49796_(0, 0, 0, 16, 1, 16),
                    Block.m_49796_(0, 15, 0, 16, 16, 16),
                    Block.m_49796_(0, 1, 0, 1, 15, 16)).reduce(
                    (v1, v2) -> Shapes.m_83113_(v1,v2, BooleanOp.f_82695_)).get();


    public BlockAdvancedBookshelf(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces NORTH with every boolean false; m_5573_ sets all six properties
        // itself, so placed blocks do not rely on these defaults.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(NORTH, false).m_61124_(EAST, false).m_61124_(SOUTH, false).m_61124_(WEST, false));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each block gets its own block entity; m_6227_, m_6810_, m_7458_ and m_6402_ reach it
        // through instanceof checks and do nothing when another entity type is found.
        return new TileEntityAdvancedBookshelf(pos, state);
    }

    /**
     * When worldIn.f_46443_ is set nothing changes, and SUCCESS comes back only if the item from
     * player.m_21205_() passes isApplicatableItem. Otherwise only hits on the face
     * FACING.m_122424_(), or on DOWN or UP, reach the block entity, and player.m_6144_() chooses
     * between removing and inserting.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit){
        if(worldIn.f_46443_) {
            if (TileEntityAdvancedBookshelf.isApplicatableItem(player.m_21205_().m_41720_())) {
                return InteractionResult.SUCCESS;
            }
        } else {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            // Top and bottom hits are accepted too; their slot still comes from the coordinate
            // along the shelf, because getBookPositionFromHitVec is given the direction from
            // FACING rather than the hit face.
            if(state.m_61143_(FACING).m_122424_().equals(hit.m_82434_()) || hit.m_82434_() == Direction.DOWN || hit.m_82434_() == Direction.UP){
                if(tileentity instanceof TileEntityAdvancedBookshelf bookshelf) {
                    int bookPos = getBookPositionFromHitVec(bookshelf, state.m_61143_(FACING).m_122424_(), hit.m_82450_());
                    if(!player.m_6144_()) {
                        if (TileEntityAdvancedBookshelf.isApplicatableItem(player.m_21205_().m_41720_())) {
                            // The copy, cut by m_41764_(1), is what the block entity stores; the
                            // player's stack shrinks by one only after addItem returns true, so a
                            // refused item stays in hand and the call falls through to PASS.
                            ItemStack book = player.m_21205_().m_41777_();
                            book.m_41764_(1);
                            boolean success = bookshelf.addItem(bookPos, book);
                            if (success) {
                                player.m_21205_().m_41774_(1);
                                return InteractionResult.SUCCESS;
                            }
                        }
                    } else {
                        // An empty slot falls through to PASS; a taken item that m_36356_ refuses
                        // goes to m_36176_, so removal returns SUCCESS either way.
                        if(!bookshelf.m_8020_(bookPos).m_41619_()){
                            ItemStack book = bookshelf.m_7407_(bookPos, 1);
                            if(player.m_36356_(book)){
                                return InteractionResult.SUCCESS;
                            }
                            player.m_36176_(book, false);
                            return InteractionResult.SUCCESS;
                        }
                    }
                }
            }
        }
        // PASS is also returned when a book was not added.
        return InteractionResult.PASS;
    }

    /**
     * Takes the fractional part of the hit's x for SOUTH and NORTH or z for EAST and WEST, flips
     * it for NORTH and EAST, then scales by m_6643_() and truncates. With m_6643_() at 4 and x =
     * 10.3, NORTH gives 1 - 0.3 = 0.7, 0.7 / 0.25 = 2.8, slot 2, while SOUTH gives 0.3 / 0.25 =
     * 1.2, slot 1. Other directions, or an m_6643_() of 0, which makes the divisor infinite, yield
     * slot 0.
     */
    private int getBookPositionFromHitVec(TileEntityAdvancedBookshelf bookshelf, Direction dir, Vec3 vec){
        double x;
        if(dir.equals(Direction.SOUTH))
            x = vec.f_82479_ - Math.floor(vec.f_82479_);
        else if(dir.equals(Direction.NORTH))
            x = 1-(vec.f_82479_ - Math.floor(vec.f_82479_));
        else if(dir.equals(Direction.EAST))
            x = 1-(vec.f_82481_ - Math.floor(vec.f_82481_));
        else if(dir.equals(Direction.WEST))
            x = vec.f_82481_ - Math.floor(vec.f_82481_);
        else x = 0;
        return (int) (x/(1d/bookshelf.m_6643_()));
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only when the block itself changes, so state-only updates such as new side
        // flags or FACING keep the stored items; super is also called only in this branch.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity instanceof TileEntityAdvancedBookshelf) {
                Containers.m_19002_(worldIn, pos, (TileEntityAdvancedBookshelf)tileentity);
            }

            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    /**
     * Forwards each call to bookshelfTick on the block entity; rand is not used.
     */
    @Override
    public void m_7458_(BlockState state, ServerLevel worldIn, BlockPos pos, Random rand) {
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity instanceof TileEntityAdvancedBookshelf) {
            ((TileEntityAdvancedBookshelf)tileentity).bookshelfTick();
        }
    }


    /**
     * Hands the stack's custom name to the block entity only when it has one.
     */
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (stack.m_41788_()) {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity instanceof TileEntityAdvancedBookshelf) {
                ((TileEntityAdvancedBookshelf)tileentity).m_58638_(stack.m_41786_());
            }
        }
    }


    /**
     * Every property that this class reads with m_61143_ or sets with m_61124_ must be listed
     * here, since a block state holds only the properties registered for it.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, WATERLOGGED, NORTH, EAST, SOUTH, WEST});
    }


    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * NORTH and SOUTH read the east and west flags, while EAST and WEST read north and south. For
     * EAST with north set and south clear the result is SHAPE_NO_LEFT_EAST, which lacks the z 0-1
     * wall beside the north neighbour. Both flags set give the NO_ALL shape, and the last branch
     * serves WEST and any other facing.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        boolean north = state.m_61143_(NORTH);
        boolean east = state.m_61143_(EAST);
        boolean south = state.m_61143_(SOUTH);
        boolean west = state.m_61143_(WEST);

        if(facing == Direction.NORTH){
            if(!east && !west)
                return SHAPE_FULL_NORTH;
            if(east && !west)
                return SHAPE_NO_RIGHT_NORTH;
            if(!east && west)
                return SHAPE_NO_LEFT_NORTH;
            return SHAPE_NO_ALL_NORTH;
        } else if(facing == Direction.EAST){
            if(!south && !north)
                return SHAPE_FULL_EAST;
            if(south && !north)
                return SHAPE_NO_RIGHT_EAST;
            if(!south && north)
                return SHAPE_NO_LEFT_EAST;
            return SHAPE_NO_ALL_EAST;
        } else if(facing == Direction.SOUTH){
            if(!west && !east)
                return SHAPE_FULL_SOUTH;
            if(west && !east)
                return SHAPE_NO_RIGHT_SOUTH;
            if(!west && east)
                return SHAPE_NO_LEFT_SOUTH;
            return SHAPE_NO_ALL_SOUTH;
        } else { //west
            if(!north && !south)
                return SHAPE_FULL_WEST;
            if(north && !south)
                return SHAPE_NO_RIGHT_WEST;
            if(!north && south)
                return SHAPE_NO_LEFT_WEST;
            return SHAPE_NO_ALL_WEST;
        }
    }

    /**
     * Placement sets facing and water, and the four side flags from the neighbours present at
     * placement; m_7417_ updates them afterwards.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        Level world = context.m_43725_();
        // Neighbours are compared with the facing chosen for the new block, so it joins only
        // shelves that face the same way.
        Direction myFacing = context.m_8125_();
        // The positions from m_142127_, m_142126_, m_142128_ and m_142125_ feed north, east, south
        // and west; m_7417_ uses the same pairing, and the two must match or a flag would change
        // on the first neighbour update.
        boolean north = isJoinedShelf(world.m_8055_(blockpos.m_142127_()), myFacing);
        boolean east = isJoinedShelf(world.m_8055_(blockpos.m_142126_()), myFacing);
        boolean south = isJoinedShelf(world.m_8055_(blockpos.m_142128_()), myFacing);
        boolean west = isJoinedShelf(world.m_8055_(blockpos.m_142125_()), myFacing);
        return this.m_49966_().m_61124_(FACING, myFacing).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_).m_61124_(NORTH, north).m_61124_(EAST, east).m_61124_(SOUTH, south).m_61124_(WEST, west);
    }

    /**
     * The instanceof test runs first so FACING is read only from states of this class or a
     * subclass; a shelf facing another way, or any other block, counts as not joined.
     */
    private static boolean isJoinedShelf(BlockState neighbour, Direction facing) {
        return neighbour.m_60734_() instanceof BlockAdvancedBookshelf && neighbour.m_61143_(FACING) == facing;
    }

    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @SuppressWarnings("deprecation")
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // While WATERLOGGED is set, every neighbour update calls m_186469_ for this position with
        // the value of Fluids.f_76193_.m_6718_.
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        // All four flags are rebuilt from the current neighbours on every call, whichever side
        // changed, so the facing and facingState parameters go unused and myFacing comes from the
        // stored state.
        Direction myFacing = stateIn.m_61143_(FACING);

        boolean north = isJoinedShelf(worldIn.m_8055_(currentPos.m_142127_()), myFacing);
        boolean east = isJoinedShelf(worldIn.m_8055_(currentPos.m_142126_()), myFacing);
        boolean south = isJoinedShelf(worldIn.m_8055_(currentPos.m_142128_()), myFacing);
        boolean west = isJoinedShelf(worldIn.m_8055_(currentPos.m_142125_()), myFacing);

        return stateIn.m_61124_(NORTH, north).m_61124_(EAST, east).m_61124_(SOUTH, south).m_61124_(WEST, west);
    }

    /**
     * Only FACING is rotated; the side flags keep their stored values until m_7417_ next
     * recomputes them from the neighbours.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * FACING goes through mirrorIn.m_54846_ and the result to state.m_60717_; no side flag is set
     * here.
     */
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }
}
