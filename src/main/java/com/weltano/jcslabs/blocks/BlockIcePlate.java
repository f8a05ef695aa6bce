/*
 * Defines an ice plate block that holds up to two cups: a single plate, or a double plate once a
 * second plate item is used on it. Seven block-state flags track facing, waterlogging, doubling,
 * and, for each cup, whether a banana split or ice occupies it. TileEntityIcePlate keeps the
 * stored banana split stacks and the per-slot contents. Right-clicks in m_6227_ route to doubling,
 * adding or removing a banana split, or the inherited BlockIceCup behaviour. Each branch that
 * changes contents also updates the matching state flag, so the shape lookup in m_5940_ and the
 * drops in m_6810_ match the tile entity.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityIcePlate;
import com.weltano.jcslabs.util.IceUtil;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Extends BlockIceCup so the per-cup handling is reused through super.m_6227_ and super.m_6810_.
 * Cup index 0 goes with BANANASPLIT1 and ICE1, and cup index 1 goes with BANANASPLIT2 and ICE2.
 */
public class BlockIcePlate extends BlockIceCup {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * DOUBLE marks a second plate stacked in the same block. BANANASPLIT1/2 and ICE1/2 say whether
     * cup 0 or cup 1 holds a banana split or ice. The interaction code never adds one of these to
     * a cup while the other is set.
     */
    public static final BooleanProperty DOUBLE = BooleanProperty.m_61465_("double");
    public static final BooleanProperty BANANASPLIT1 = BooleanProperty.m_61465_("bananasplit1");
    public static final BooleanProperty BANANASPLIT2 = BooleanProperty.m_61465_("bananasplit2");
    public static final BooleanProperty ICE1 = BooleanProperty.m_61465_("ice1");
    public static final BooleanProperty ICE2 = BooleanProperty.m_61465_("ice2");

    /**
     * Single-plate outline in block pixel units: three slabs 0.5 high covering x 5 to 12 and z 8
     * to 15, so a north-facing plate sits in the southern half of the block. The reduce joins the
     * boxes into one shape, and get() cannot come up empty because the stream always has three
     * elements.
     */
    private static final VoxelShape SHAPE_NORTH = Stream.of(
            Block.m_49796_(6, 0, 14, 11, 0.5, 15),
            Block.m_49796_(5, 0, 9, 12, 0.5, 14),
            Block.m_49796_(6, 0, 8, 11, 0.5, 9)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();
    /**
     * The east, south and west variants are the same footprint turned a quarter turn each. For
     * example, east covers x 1 to 8 and z 5 to 12, the western half, and south covers z 1 to 8,
     * the northern half.
     */
    private static final VoxelShape SHAPE_EAST = Stream.of(
            Block.m_49796_(1, 0, 6, 2, 0.5, 11),
            Block.m_49796_(2, 0, 5, 7, 0.5, 12),
            Block.m_49796_(7, 0, 6, 8, 0.5, 11)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();
    private static final VoxelShape SHAPE_SOUTH = Stream.of(
            Block.m_49796_(5, 0, 1, 10, 0.5, 2),
            Block.m_49796_(4, 0, 2, 11, 0.5, 7),
            Block.m_49796_(5, 0, 7, 10, 0.5, 8)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();
    private static final VoxelShape SHAPE_WEST = Stream.of(
            Block.m_49796_(14, 0, 5, 15, 0.5, 10),
            Block.m_49796_(9, 0, 4, 14, 0.5, 11),
            Block.m_49796_(8, 0, 5, 9, 0.5, 10)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();

    /**
     * The facing plate plus a banana split built from small boxes reaching up to 3.25 pixels. Each
     * directional variant below repeats these boxes turned to sit on its own base plate.
     */
    private static final VoxelShape SHAPE_NORTH_BANANA_SPLIT = Stream.of(
            SHAPE_NORTH,
            Block.m_49796_(7, 0.75, 9, 7.5, 1.5, 14),
            Block.m_49796_(7, 0.5, 9.75, 7.5, 0.75, 13.25),
            Block.m_49796_(7, 1.5, 13.25, 7.5, 1.75, 14.25),
            Block.m_49796_(7, 1.25, 14, 7.5, 1.5, 14.25),
            Block.m_49796_(7, 1.5, 8.75, 7.5, 1.75, 9.75),
            Block.m_49796_(7, 1.25, 8.75, 7.5, 1.5, 9),
            Block.m_49796_(7.5, 0.5, 12, 9.5, 2.5, 14),
            Block.m_49796_(7.5, 0.5, 9, 9.5, 2.5, 11),
            Block.m_49796_(8, 2.5, 12.5, 8.75, 3.25, 13.25),
            Block.m_49796_(8.25, 2.5, 9.75, 9, 3.25, 10.5),
            Block.m_49796_(9.5, 0.5, 9.75, 10, 0.75, 13.25),
            Block.m_49796_(9.5, 0.75, 9, 10, 1.5, 14),
            Block.m_49796_(9.5, 1.25, 14, 10, 1.5, 14.25),
            Block.m_49796_(9.5, 1.25, 8.75, 10, 1.5, 9),
            Block.m_49796_(9.5, 1.5, 8.75, 10, 1.75, 9.75),
            Block.m_49796_(9.5, 1.5, 13.25, 10, 1.75, 14.25)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();
    private static final VoxelShape SHAPE_EAST_BANANA_SPLIT = Stream.of(
            SHAPE_EAST,
            Block.m_49796_(2, 0.75, 7, 7, 1.5, 7.5),
            Block.m_49796_(2.75, 0.5, 7, 6.25, 0.75, 7.5),
            Block.m_49796_(1.75, 1.5, 7, 2.75, 1.75, 7.5),
            Block.m_49796_(1.75, 1.25, 7, 2, 1.5, 7.5),
            Block.m_49796_(6.25, 1.5, 7, 7.25, 1.75, 7.5),
            Block.m_49796_(7, 1.25, 7, 7.25, 1.5, 7.5),
            Block.m_49796_(2, 0.5, 7.5, 4, 2.5, 9.5),
            Block.m_49796_(5, 0.5, 7.5, 7, 2.5, 9.5),
            Block.m_49796_(2.75, 2.5, 8, 3.5, 3.25, 8.75),
            Block.m_49796_(5.5, 2.5, 8.25, 6.25, 3.25, 9),
            Block.m_49796_(2.75, 0.5, 9.5, 6.25, 0.75, 10),
            Block.m_49796_(2, 0.75, 9.5, 7, 1.5, 10),
            Block.m_49796_(1.75, 1.25, 9.5, 2, 1.5, 10),
            Block.m_49796_(7, 1.25, 9.5, 7.25, 1.5, 10),
            Block.m_49796_(6.25, 1.5, 9.5, 7.25, 1.75, 10),
            Block.m_49796_(1.75, 1.5, 9.5, 2.75, 1.75, 10)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();
    private static final VoxelShape SHAPE_SOUTH_BANANA_SPLIT = Stream.of(
            SHAPE_SOUTH,
            Block.m_49796_(8.5, 0.75, 2, 9, 1.5, 7),
            Block.m_49796_(8.5, 0.5, 2.75, 9, 0.75, 6.25),
            Block.m_49796_(8.5, 1.5, 1.75, 9, 1.75, 2.75),
            Block.m_49796_(8.5, 1.25, 1.75, 9, 1.5, 2),
            Block.m_49796_(8.5, 1.5, 6.25, 9, 1.75, 7.25),
            Block.m_49796_(8.5, 1.25, 7, 9, 1.5, 7.25),
            Block.m_49796_(6.5, 0.5, 2, 8.5, 2.5, 4),
            Block.m_49796_(6.5, 0.5, 5, 8.5, 2.5, 7),
            Block.m_49796_(7.25, 2.5, 2.75, 8, 3.25, 3.5),
            Block.m_49796_(7, 2.5, 5.5, 7.75, 3.25, 6.25),
            Block.m_49796_(6, 0.5, 2.75, 6.5, 0.75, 6.25),
            Block.m_49796_(6, 0.75, 2, 6.5, 1.5, 7),
            Block.m_49796_(6, 1.25, 1.75, 6.5, 1.5, 2),
            Block.m_49796_(6, 1.25, 7, 6.5, 1.5, 7.25),
            Block.m_49796_(6, 1.5, 6.25, 6.5, 1.75, 7.25),
            Block.m_49796_(6, 1.5, 1.75, 6.5, 1.75, 2.75)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();
    private static final VoxelShape SHAPE_WEST_BANANA_SPLIT = Stream.of(
            SHAPE_WEST,
            Block.m_49796_(9, 0.75, 8.5, 14, 1.5, 9),
            Block.m_49796_(9.75, 0.5, 8.5, 13.25, 0.75, 9),
            Block.m_49796_(13.25, 1.5, 8.5, 14.25, 1.75, 9),
            Block.m_49796_(14, 1.25, 8.5, 14.25, 1.5, 9),
            Block.m_49796_(8.75, 1.5, 8.5, 9.75, 1.75, 9),
            Block.m_49796_(8.75, 1.25, 8.5, 9, 1.5, 9),
            Block.m_49796_(12, 0.5, 6.5, 14, 2.5, 8.5),
            Block.m_49796_(9, 0.5, 6.5, 11, 2.5, 8.5),
            Block.m_49796_(12.5, 2.5, 7.25, 13.25, 3.25, 8),
            Block.m_49796_(9.75, 2.5, 7, 10.5, 3.25, 7.75),
            Block.m_49796_(9.75, 0.5, 6, 13.25, 0.75, 6.5),
            Block.m_49796_(9, 0.75, 6, 14, 1.5, 6.5),
            Block.m_49796_(14, 1.25, 6, 14.25, 1.5, 6.5),
            Block.m_49796_(8.75, 1.25, 6, 9, 1.5, 6.5),
            Block.m_49796_(8.75, 1.5, 6, 9.75, 1.75, 6.5),
            Block.m_49796_(13.25, 1.5, 6, 14.25, 1.75, 6.5)
    ).reduce((v1, v2) -> {
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();

    /**
     * Each double shape joins a plate with the plate on the opposite side, with the facing plate
     * listed first. So SHAPE_NORTH_DOUBLE covers both z 8 to 15 and z 1 to 8.
     */
    private static final VoxelShape SHAPE_NORTH_DOUBLE = Shapes.m_83113_(SHAPE_NORTH, SHAPE_SOUTH, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_DOUBLE = Shapes.m_83113_(SHAPE_EAST, SHAPE_WEST, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_DOUBLE = Shapes.m_83113_(SHAPE_SOUTH, SHAPE_NORTH, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_DOUBLE = Shapes.m_83113_(SHAPE_WEST, SHAPE_EAST, BooleanOp.f_82695_);

    /**
     * B1 puts the banana split on the facing plate, matching the single-plate case where
     * BANANASPLIT1 draws on that same plate.
     */
    private static final VoxelShape SHAPE_NORTH_DOUBLE_B1 = Shapes.m_83113_(SHAPE_NORTH_BANANA_SPLIT, SHAPE_SOUTH, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_DOUBLE_B1 = Shapes.m_83113_(SHAPE_EAST_BANANA_SPLIT, SHAPE_WEST, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_DOUBLE_B1 = Shapes.m_83113_(SHAPE_SOUTH_BANANA_SPLIT, SHAPE_NORTH, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_DOUBLE_B1 = Shapes.m_83113_(SHAPE_WEST_BANANA_SPLIT, SHAPE_EAST, BooleanOp.f_82695_);

    /**
     * B2 puts the banana split on the opposite plate instead, and the B1_B2 shapes below carry one
     * on each plate.
     */
    private static final VoxelShape SHAPE_NORTH_DOUBLE_B2 = Shapes.m_83113_(SHAPE_NORTH, SHAPE_SOUTH_BANANA_SPLIT, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_DOUBLE_B2 = Shapes.m_83113_(SHAPE_EAST, SHAPE_WEST_BANANA_SPLIT, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_DOUBLE_B2 = Shapes.m_83113_(SHAPE_SOUTH, SHAPE_NORTH_BANANA_SPLIT, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_DOUBLE_B2 = Shapes.m_83113_(SHAPE_WEST, SHAPE_EAST_BANANA_SPLIT, BooleanOp.f_82695_);

    private static final VoxelShape SHAPE_NORTH_DOUBLE_B1_B2 = Shapes.m_83113_(SHAPE_NORTH_BANANA_SPLIT, SHAPE_SOUTH_BANANA_SPLIT, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_DOUBLE_B1_B2 = Shapes.m_83113_(SHAPE_EAST_BANANA_SPLIT, SHAPE_WEST_BANANA_SPLIT, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_DOUBLE_B1_B2 = Shapes.m_83113_(SHAPE_SOUTH_BANANA_SPLIT, SHAPE_NORTH_BANANA_SPLIT, BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_DOUBLE_B1_B2 = Shapes.m_83113_(SHAPE_WEST_BANANA_SPLIT, SHAPE_EAST_BANANA_SPLIT, BooleanOp.f_82695_);

    public BlockIcePlate(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Starts each plate as a single, dry, north-facing plate with both cups empty. Every property
     * set here must also be registered in m_7926_.
     */
    @Override
    protected void registerDefaultState() {
        this.m_49959_(
                this.f_49792_.m_61090_()
                        .m_61124_(WATERLOGGED, false)
                        .m_61124_(FACING, Direction.NORTH)
                        .m_61124_(DOUBLE, false)
                        .m_61124_(BANANASPLIT1, false)
                        .m_61124_(BANANASPLIT2, false)
                        .m_61124_(ICE1, false)
                        .m_61124_(ICE2, false)
        );
    }

    /**
     * Each plate gets a TileEntityIcePlate, which holds the banana split stacks and cup contents
     * that the interaction and removal code read back.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityIcePlate(pos, state);
    }

    /**
     * Picks one of twenty-four precomputed shapes from facing, DOUBLE and both banana split flags,
     * so no geometry is built per call. For example, an east-facing double plate with only
     * BANANASPLIT2 set returns SHAPE_EAST_DOUBLE_B2: the east plate plus a split on the west
     * plate.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        boolean isDouble = state.m_61143_(DOUBLE);
        boolean bananasplit1 = state.m_61143_(BANANASPLIT1);
        boolean bananasplit2 = state.m_61143_(BANANASPLIT2);

        if (facing == Direction.NORTH) {
            // With both banana split flags false, none of the three branches match and the plain
            // double shape is returned.
            if (isDouble) {
                if (bananasplit1 && !bananasplit2) {
                    return SHAPE_NORTH_DOUBLE_B1;
                } else if (!bananasplit1 && bananasplit2) {
                    return SHAPE_NORTH_DOUBLE_B2;
                } else if (bananasplit1 && bananasplit2) {
                    return SHAPE_NORTH_DOUBLE_B1_B2;
                }
                return SHAPE_NORTH_DOUBLE;
            } else {
                // BANANASPLIT2 is not read here, so it has no visible effect on a plate without
                // DOUBLE.
                if (bananasplit1) {
                    return SHAPE_NORTH_BANANA_SPLIT;
                }
                return SHAPE_NORTH;
            }
        } else if (facing == Direction.EAST) {
            if (isDouble) {
                if (bananasplit1 && !bananasplit2) {
                    return SHAPE_EAST_DOUBLE_B1;
                } else if (!bananasplit1 && bananasplit2) {
                    return SHAPE_EAST_DOUBLE_B2;
                } else if (bananasplit1 && bananasplit2) {
                    return SHAPE_EAST_DOUBLE_B1_B2;
                }
                return SHAPE_EAST_DOUBLE;
            } else {
                if (bananasplit1) {
                    return SHAPE_EAST_BANANA_SPLIT;
                }
                return SHAPE_EAST;
            }
        } else if (facing == Direction.SOUTH) {
            if (isDouble) {
                if (bananasplit1 && !bananasplit2) {
                    return SHAPE_SOUTH_DOUBLE_B1;
                } else if (!bananasplit1 && bananasplit2) {
                    return SHAPE_SOUTH_DOUBLE_B2;
                } else if (bananasplit1 && bananasplit2) {
                    return SHAPE_SOUTH_DOUBLE_B1_B2;
                }
                return SHAPE_SOUTH_DOUBLE;
            } else {
                if (bananasplit1) {
                    return SHAPE_SOUTH_BANANA_SPLIT;
                }
                return SHAPE_SOUTH;
            }
        } else if (facing == Direction.WEST) {
            if (isDouble) {
                if (bananasplit1 && !bananasplit2) {
                    return SHAPE_WEST_DOUBLE_B1;
                } else if (!bananasplit1 && bananasplit2) {
                    return SHAPE_WEST_DOUBLE_B2;
                } else if (bananasplit1 && bananasplit2) {
                    return SHAPE_WEST_DOUBLE_B1_B2;
                }
                return SHAPE_WEST_DOUBLE;
            } else {
                if (bananasplit1) {
                    return SHAPE_WEST_BANANA_SPLIT;
                }
                return SHAPE_WEST;
            }
        }
        // Reached only for a facing outside the four tested values, which falls back to the plain
        // north shape.
        return SHAPE_NORTH;
    }

    /**
     * Tests run in a fixed order. A held ice plate doubles a single plate first, a banana split
     * item is tried next, and only then does the hit point choose a cup. For example, a held ice
     * plate used on an already double plate skips the first branch and falls through to the cup
     * logic.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(handIn);

        if (itemstack.m_41720_() == ItemInit.ICE_PLATE.get() && !state.m_61143_(DOUBLE)) {
            return useToSetDouble(state, worldIn, pos, player, itemstack);
        }
        if (IceUtil.isItemBananasplit(itemstack)) {
            return useToSetBananasplit(state, worldIn, pos, player, handIn, hit, itemstack);
        }
        // The cup index comes from where the hit lands, measured against the facing direction
        // after m_122424_. Values 0 and 1 pick a cup, and any other value ends in PASS.
        int cup = getIceCupFromHitVec(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
        // The inherited cup behaviour runs only on a cup without a banana split, which keeps ice
        // and a banana split from sharing a cup.
        if ((cup == 0 && !state.m_61143_(BANANASPLIT1)) || (cup == 1 && !state.m_61143_(BANANASPLIT2))) {
            InteractionResult res = super.m_6227_(state, worldIn, pos, player, handIn, hit);
            // After a successful inherited use, ICE1 or ICE2 is re-read from the tile entity's
            // isEmpty for that slot. The flag then follows whether the cup now holds anything,
            // rather than assuming it was filled or emptied.
            if (res == InteractionResult.SUCCESS) {
                BlockEntity tileentity = worldIn.m_7702_(pos);
                if (tileentity != null && tileentity instanceof TileEntityIcePlate) {
                    if (cup == 0) {
                        // Flag 3 both notifies neighbours and sends the new state to clients, as
                        // in every state write in this class.
                        worldIn.m_7731_(pos, state.m_61124_(ICE1, !((TileEntityIcePlate) tileentity).isEmpty(0)), 3);
                    } else {
                        worldIn.m_7731_(pos, state.m_61124_(ICE2, !((TileEntityIcePlate) tileentity).isEmpty(1)), 3);
                    }
                }
            }
            return res;
        } else if (itemstack.m_41619_() || (player.m_6144_() && !(itemstack.m_41720_() instanceof BlockItem))) {
            return useToRemoveBananasplit(state, worldIn, pos, player, handIn, hit, itemstack);
        }
        return InteractionResult.PASS;
    }

    /**
     * Sets DOUBLE, takes one plate from the held stack unless m_7500_ reports true for the player,
     * and plays the ice plate block's sound. Volume and pitch come from the sound type: a volume
     * of 1.0 gives (1.0 + 1) / 2 = 1.0, and a pitch of 1.0 gives 0.8.
     */
    private InteractionResult useToSetDouble(BlockState state, Level worldIn, BlockPos pos, Player player, ItemStack itemstack) {
        worldIn.m_7731_(pos, state.m_61124_(DOUBLE, true), 3);
        if (!player.m_7500_()) {
            itemstack.m_41774_(1);
        }
        SoundType soundtype = BlockInit.ice_plate.get().m_49966_().getSoundType(worldIn, pos, player);
        worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
        return InteractionResult.SUCCESS;
    }

    /**
     * Places the held banana split in the hit cup only if that cup has neither a banana split nor
     * ice. Otherwise it returns PASS and changes nothing.
     */
    private InteractionResult useToSetBananasplit(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack stack) {
        int cup = getIceCupFromHitVec(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
        if (cup == 0 && !state.m_61143_(BANANASPLIT1) && !state.m_61143_(ICE1)) {
            worldIn.m_7731_(pos, state.m_61124_(BANANASPLIT1, true), 3);
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity != null && tileentity instanceof TileEntityIcePlate) {
                // The tile entity receives a separate stack set to a count of one, while the
                // player's own stack shrinks by one unless m_7500_ reports true.
                ItemStack itemstack = stack.m_41777_();
                itemstack.m_41764_(1);
                ((TileEntityIcePlate) tileentity).setBananasplit1(itemstack);
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
                SoundType soundtype = Blocks.f_50567_.m_49966_().getSoundType(worldIn, pos, player);
                worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
            }
            return InteractionResult.SUCCESS;
        } else if (cup == 1 && !state.m_61143_(BANANASPLIT2) && !state.m_61143_(ICE2)) {
            worldIn.m_7731_(pos, state.m_61124_(BANANASPLIT2, true), 3);
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity != null && tileentity instanceof TileEntityIcePlate) {
                ItemStack itemstack = stack.m_41777_();
                itemstack.m_41764_(1);
                ((TileEntityIcePlate) tileentity).setBananasplit2(itemstack);
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
                SoundType soundtype = Blocks.f_50567_.m_49966_().getSoundType(worldIn, pos, player);
                worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
            }
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    /**
     * Hands the stored banana split for the hit cup to the player's inventory and clears its flag.
     * The pitch multiplier of 1.2 instead of 0.8 makes removal sound higher than placement, so a
     * base pitch of 1.0 becomes 1.2.
     */
    private InteractionResult useToRemoveBananasplit(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack stack) {
        int cup = getIceCupFromHitVec(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity != null && tileentity instanceof TileEntityIcePlate) {
            if (cup == 0 && state.m_61143_(BANANASPLIT1)) {
                worldIn.m_7731_(pos, state.m_61124_(BANANASPLIT1, false), 3);
                player.m_150109_().m_150076_(((TileEntityIcePlate) tileentity).getBananasplit1(), true);
                SoundType soundtype = Blocks.f_50567_.m_49966_().getSoundType(worldIn, pos, player);
                worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 1.2F);
                return InteractionResult.SUCCESS;
            } else if (cup == 1 && state.m_61143_(BANANASPLIT2)) {
                worldIn.m_7731_(pos, state.m_61124_(BANANASPLIT2, false), 3);
                player.m_150109_().m_150076_(((TileEntityIcePlate) tileentity).getBananasplit2(), true);
                SoundType soundtype = Blocks.f_50567_.m_49966_().getSoundType(worldIn, pos, player);
                worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 1.2F);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Returns false to BlockIceCup; stacking a second plate is handled here through DOUBLE and
     * useToSetDouble instead.
     */
    @Override
    protected boolean canBeDouble() {
        return false;
    }

    /**
     * Runs when the block at pos is replaced. The block comparison skips plain state changes such
     * as toggling ICE1 or BANANASPLIT1, so drops happen only when the plate itself goes away.
     */
    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            if (state.m_61143_(DOUBLE)) {
                // A double plate gives back its extra plate as a separate dropped item of count
                // one.
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.ICE_PLATE.get(), 1));
            }
            BlockEntity tileentity = worldIn.m_7702_(pos);
            // Only banana splits whose flag is set are dropped, so the state flags decide what
            // leaves the tile entity.
            if (tileentity != null && tileentity instanceof TileEntityIcePlate) {
                if (state.m_61143_(BANANASPLIT1)) {
                    Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), ((TileEntityIcePlate) tileentity).getBananasplit1());
                }
                if (state.m_61143_(BANANASPLIT2)) {
                    Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), ((TileEntityIcePlate) tileentity).getBananasplit2());
                }
            }
            // The parent's removal handling runs only after the drops above have read the tile
            // entity.
            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    /**
     * Registers all seven properties used above; a property left out here could not be set on any
     * state of this block.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED, FACING, DOUBLE, BANANASPLIT1, BANANASPLIT2, ICE1, ICE2);
    }
}
