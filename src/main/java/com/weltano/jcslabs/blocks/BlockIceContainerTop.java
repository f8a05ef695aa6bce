/*
 * A fixed-height counter-top block that holds at most one topping at a time, recorded in the
 * TOPPING state value. Using it with an ice cup, money bowl or waffle holder item fills an empty
 * top. Once a holder is placed, clicks on the holder's box add or take waffles. Clicks on a placed
 * ice cup go to the inherited cup handling. The shape lookup uses TOPPING and FACING to pick one
 * of sixteen prebuilt shapes, and removing the block gives back every item the current TOPPING
 * value stands for.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityIceContainerTop;
import com.weltano.jcslabs.util.HitUtil;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockIceContainerTop extends BlockIceCup
{

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Holder states count waffles as topping minus 3, so 3 is an empty holder and 7 is a holder
     * with four waffles; that upper bound is what caps waffle adding below.
     */
    public static final IntegerProperty TOPPING = IntegerProperty.m_61631_("topping", 0, 7);
/*	0 empty
	1 ice cup
	2 money bowl
	3,4,5,6,7 waffles (on holder)
*/

    public BlockIceContainerTop(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    protected void registerDefaultState()
    {
        // A fresh block starts dry, facing north and with nothing on top, which makes the plain
        // counter shape and the set-topping branch the first ones reached.
        m_49959_(f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(FACING, Direction.NORTH).m_61124_(TOPPING, 0));
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state)  {return new TileEntityIceContainerTop(pos, state);}

    /**
     * Boxes are in sixteenths of a block; the five slabs are merged pairwise with the join op into
     * one shape, and the topmost slabs end at height 9, where every topping box starts.
     */
    private static final VoxelShape SHAPE_NORTH =
            Stream.of(
                    Block.m_49796_(0.0d, 1.0d, 0.0d, 16.0d, 7.0d, 1.0d),
                    Block.m_49796_(0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 1.0d),
                    Block.m_49796_(0.0d, 7.0d, 1.0d, 16.0d, 8.0d, 2.0d),
                    Block.m_49796_(0.0d, 8.0d, 2.0d, 16.0d, 9.0d, 7.0d),
                    Block.m_49796_(0.0d, 8.0d, 7.0d, 16.0d, 9.0d, 8.0d)
            ).reduce((x, y) ->Shapes.m_83113_(x, y, BooleanOp.f_82695_)).get();
    /**
     * Same five slabs as north rotated a quarter turn, e.g. the north back wall x 0-16, z 0-1
     * becomes x 15-16, z 0-16 here.
     */
    private static final VoxelShape SHAPE_EAST =
            Stream.of(
                    Block.m_49796_(15.0d, 1.0d, 0.0d, 16.0d, 7.0d, 16.0d),
                    Block.m_49796_(15.0d, 0.0d, 0.0d, 16.0d, 1.0d, 16.0d),
                    Block.m_49796_(14.0d, 7.0d, 0.0d, 15.0d, 8.0d, 16.0d),
                    Block.m_49796_(9.0d, 8.0d, 0.0d, 14.0d, 9.0d, 16.0d),
                    Block.m_49796_(8.0d, 8.0d, 0.0d, 9.0d, 9.0d, 16.0d)
            ).reduce((x, y) -> Shapes.m_83113_(x, y, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_SOUTH =
            Stream.of(
                    Block.m_49796_(0.0d, 1.0d, 15.0d, 16.0d, 7.0d, 16.0d),
                    Block.m_49796_(0.0d, 0.0d, 15.0d, 16.0d, 1.0d, 16.0d),
                    Block.m_49796_(0.0d, 7.0d, 14.0d, 16.0d, 8.0d, 15.0d),
                    Block.m_49796_(0.0d, 8.0d, 9.0d, 16.0d, 9.0d, 14.0d),
                    Block.m_49796_(0.0d, 8.0d, 8.0d, 16.0d, 9.0d, 9.0d)
            ).reduce((x, y) -> Shapes.m_83113_(x, y, BooleanOp.f_82695_)).get();
    private static final VoxelShape SHAPE_WEST =
            Stream.of(
                    Block.m_49796_(0.0d, 1.0d, 0.0d, 1.0d, 7.0d, 16.0d),
                    Block.m_49796_(0.0d, 0.0d, 0.0d, 1.0d, 1.0d, 16.0d),
                    Block.m_49796_(1.0d, 7.0d, 0.0d, 2.0d, 8.0d, 16.0d),
                    Block.m_49796_(2.0d, 8.0d, 0.0d, 7.0d, 9.0d, 16.0d),
                    Block.m_49796_(7.0d, 8.0d, 0.0d, 8.0d, 9.0d, 16.0d)
            ).reduce((x, y) -> Shapes.m_83113_(x, y, BooleanOp.f_82695_)).get();


    /**
     * Each ice cup shape adds a 4x6x4 box from height 9 to 15 onto the matching counter shape.
     */
    private static final VoxelShape SHAPE_NORTH_ICE_CUP_ON_TOP = Shapes.m_83113_(SHAPE_NORTH, Block.m_49796_(8.0D, 9.0D, 3.0D, 12.0D, 15.0D, 7.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_ICE_CUP_ON_TOP = Shapes.m_83113_(SHAPE_EAST, Block.m_49796_(9.0D, 9.0D, 8.0D, 13.0D, 15.0D, 12.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_ICE_CUP_ON_TOP = Shapes.m_83113_(SHAPE_SOUTH, Block.m_49796_(4.0D, 9.0D, 9.0D, 8.0D, 15.0D, 13.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_ICE_CUP_ON_TOP = Shapes.m_83113_(SHAPE_WEST, Block.m_49796_(3.0D, 9.0D, 4.0D, 7.0D, 15.0D, 8.0D), BooleanOp.f_82695_);

    /**
     * The money bowl boxes are only half a sixteenth tall (9 to 9.5), so they barely raise the
     * shape.
     */
    private static final VoxelShape SHAPE_NORTH_MONEY_BOWL_ON_TOP = Shapes.m_83113_(SHAPE_NORTH, Block.m_49796_(7.0D, 9.0D, 3.0D, 11.0D, 9.5D, 7.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_MONEY_BOWL_ON_TOP = Shapes.m_83113_(SHAPE_EAST, Block.m_49796_(9.0D, 9.0D, 7.0D, 13.0D, 9.5D, 11.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_MONEY_BOWL_ON_TOP = Shapes.m_83113_(SHAPE_SOUTH, Block.m_49796_(5.0D, 9.0D, 9.0D, 9.0D, 9.5D, 13.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_MONEY_BOWL_ON_TOP = Shapes.m_83113_(SHAPE_WEST, Block.m_49796_(3.0D, 9.0D, 5.0D, 7.0D, 9.5D, 9.0D), BooleanOp.f_82695_);

    /**
     * The holder box is shared by states 3 through 7, so added waffles do not change the shape.
     */
    private static final VoxelShape SHAPE_NORTH_WAFFLE_HOLDER_ON_TOP = Shapes.m_83113_(SHAPE_NORTH, Block.m_49796_(1.75D, 9.0D, 3.25D, 6.0D, 12.25D, 6.5D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_WAFFLE_HOLDER_ON_TOP = Shapes.m_83113_(SHAPE_EAST, Block.m_49796_(9.5D, 9.0D, 1.75D, 12.75D, 12.25D, 6.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_WAFFLE_HOLDER_ON_TOP = Shapes.m_83113_(SHAPE_SOUTH, Block.m_49796_(10.0D, 9.0D, 9.5D, 14.25D, 12.25D, 12.75D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_WAFFLE_HOLDER_ON_TOP = Shapes.m_83113_(SHAPE_WEST, Block.m_49796_(3.25D, 9.0D, 10.0D, 6.5D, 12.25D, 14.25D), BooleanOp.f_82695_);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);

        final int topping = state.m_61143_(TOPPING);
        // Outer branch picks the topping group and inner branch the facing; a TOPPING of 4, for
        // example, falls into the 3 to 7 group and gets the holder shape.
        if(topping == 0) {
            if(direction == Direction.NORTH) { return SHAPE_NORTH; }
            else if(direction == Direction.EAST) { return SHAPE_EAST; }
            else if(direction == Direction.SOUTH) { return SHAPE_SOUTH; }
            else if(direction == Direction.WEST) { return SHAPE_WEST; }
        }
        else if(topping == 1) {
            if(direction == Direction.NORTH) { return SHAPE_NORTH_ICE_CUP_ON_TOP; }
            else if(direction == Direction.EAST) { return SHAPE_EAST_ICE_CUP_ON_TOP; }
            else if(direction == Direction.SOUTH) { return SHAPE_SOUTH_ICE_CUP_ON_TOP; }
            else if(direction == Direction.WEST) { return SHAPE_WEST_ICE_CUP_ON_TOP; }
        }
        else if(topping == 2) {
            if(direction == Direction.NORTH) { return SHAPE_NORTH_MONEY_BOWL_ON_TOP; }
            else if(direction == Direction.EAST) { return SHAPE_EAST_MONEY_BOWL_ON_TOP; }
            else if(direction == Direction.SOUTH) { return SHAPE_SOUTH_MONEY_BOWL_ON_TOP; }
            else if(direction == Direction.WEST) { return SHAPE_WEST_MONEY_BOWL_ON_TOP; }
        }
        else if(topping >= 3 && topping <= 7) {
            if(direction == Direction.NORTH) { return SHAPE_NORTH_WAFFLE_HOLDER_ON_TOP; }
            else if(direction == Direction.EAST) { return SHAPE_EAST_WAFFLE_HOLDER_ON_TOP; }
            else if(direction == Direction.SOUTH) { return SHAPE_SOUTH_WAFFLE_HOLDER_ON_TOP; }
            else if(direction == Direction.WEST) { return SHAPE_WEST_WAFFLE_HOLDER_ON_TOP; }
        }
        // Reached only if no branch above returned, which needs a facing other than the four
        // horizontal ones.
        return SHAPE_NORTH;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        ItemStack itemstack = player.m_21120_(handIn);
        final int topping = state.m_61143_(TOPPING);

        // The three placeable items are checked before any hit test, so holding one of them always
        // ends in useToSetTopping, which passes on an already filled top rather than reaching the
        // cup or holder handling below.
        if(itemstack.m_41720_() == ItemInit.ICE_CUP.get())
            return useToSetTopping(state, worldIn, pos, player, itemstack, topping, 1, BlockInit.ice_cup.get());

        if(itemstack.m_41720_() == ItemInit.MONEY_BOWL.get())
            return useToSetTopping(state, worldIn, pos, player, itemstack, topping, 2, BlockInit.money_bowl.get());

        if(itemstack.m_41720_() == ItemInit.ICE_WAFFLE_HOLDER.get())
            return useToSetTopping(state, worldIn, pos, player, itemstack, topping, 3, BlockInit.ice_waffle_holder.get());

        // The hit test only runs with a cup on top, and only a hit inside the cup's box is handed
        // to the inherited cup logic; a hit elsewhere on the block falls through to PASS.
        if(topping == 1 && iceCupHit(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_())) {
            return super.m_6227_(state, worldIn, pos, player, handIn, hit);
        }

        //waffle holder
        if(topping >= 3 && topping <= 7 && iceWaffleHolderHit(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_())) {
            // Any held item can reach here, including a waffle to add or an empty hand to take one
            // back.
            return useIceWaffleHolder(state, worldIn, pos, player, handIn, hit, itemstack, topping);
        }
        return InteractionResult.PASS;
    }

    private InteractionResult useToSetTopping(BlockState state, Level worldIn, BlockPos pos, Player player, ItemStack itemstack, int currentTopping, int newTopping, Block block) {
        // Only an empty top accepts a new item, so a cup cannot be swapped straight for a bowl.
        if(currentTopping == 0) {
            // Flag 3 both notifies neighbours and sends the new state to clients.
            worldIn.m_7731_(pos, state.m_61124_(TOPPING, newTopping), 3);
            // The held stack is reduced by one unless player.m_7500_() is true.
            if (!player.m_7500_()) { itemstack.m_41774_(1); }
            final SoundType soundtype = block.m_49966_().getSoundType(worldIn, pos, player);
            // The sound comes from the placed item's own block; volume is (v + 1) / 2 and pitch is
            // p * 0.8, so a sound type with volume 1.0 and pitch 1.0 plays at 1.0 and 0.8.
            worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    private InteractionResult useIceWaffleHolder(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack stack, int topping) {
        //Add waffle
        if(stack.m_41720_() == ItemInit.ICE_WAFFLE.get() && topping < 7) {
            worldIn.m_7731_(pos, state.m_61124_(TOPPING, topping+1), 3);
            if (!player.m_7500_()) { stack.m_41774_(1); }
            worldIn.m_5594_(player, pos, SoundEvents.f_11714_, SoundSource.BLOCKS, 1f, 1f);
            return InteractionResult.SUCCESS;
        }

        //remove waffle
        if((stack.m_41619_() || (player.m_6144_() && !(stack.m_41720_() instanceof BlockItem))) && topping > 3) {
            // The waffle is handed to the player before the count drops, and the held stack is
            // left untouched.
            player.m_150109_().m_150076_(new ItemStack(ItemInit.ICE_WAFFLE.get(), 1), true);
            worldIn.m_7731_(pos, state.m_61124_(TOPPING, topping-1), 3);

            // Removal reuses the adding sound at pitch 1.5 so the two actions sound different.
            worldIn.m_5594_(player, pos, SoundEvents.f_11714_, SoundSource.BLOCKS, 1f, 1.5f);
            return InteractionResult.SUCCESS;
        }
        else {return InteractionResult.PASS;}
    }

    /**
     * Returning false keeps this block single, which the override of getIceCupFromHitVec below
     * relies on.
     */
    @Override protected boolean canBeDouble()   {return false;}

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change of block type returns items; a change of TOPPING or FACING keeps the same
        // block and returns nothing.
        if (state.m_60734_() != newState.m_60734_()) {
            final int topping = state.m_61143_(TOPPING);
            if(topping == 1)
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.ICE_CUP.get(), 1));
            else if(topping == 2)
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.MONEY_BOWL.get(), 1));
            else if(topping >= 3 && topping <= 7) {
                // The holder comes back with topping - 3 waffles, e.g. topping 6 gives the holder
                // plus a stack of three waffles.
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.ICE_WAFFLE_HOLDER.get(), 1));
                // At topping 3 the holder is empty, so no waffle stack is made.
                if(topping > 3) Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.ICE_WAFFLE.get(), topping-3));
            }

            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    private boolean iceCupHit(Direction facing, BlockPos pos, Vec3 vec) {
        // The facing passed in is derived from FACING via m_122424_, and the resulting bounds are
        // compared in one fixed frame.
        final Vec3 relativeHit = HitUtil.getRelativeHitVec(facing, pos, vec);
        // Bounds in sixteenths are x 8 to 12, y 9 to 15 and (1 - z) 3 to 7, the same as the north
        // cup box in SHAPE_NORTH_ICE_CUP_ON_TOP, e.g. x 0.5 = 8/16.
        return relativeHit.f_82479_ >= 0.5 &&
                relativeHit.f_82479_ <= 0.75 &&
                relativeHit.f_82480_ >= 0.5625 &&
                relativeHit.f_82480_ <= 0.9375 &&
                1 - relativeHit.f_82481_ >= 0.1875 &&
                1 - relativeHit.f_82481_ <= 0.4375;
    }

    private boolean iceWaffleHolderHit(Direction facing, BlockPos pos, Vec3 vec) {
        final Vec3 relativeHit = HitUtil.getRelativeHitVec(facing, pos, vec);
        // Bounds in sixteenths are x 1.75 to 6, y 9 to 12.25 and (1 - z) 3.25 to 6.5, matching the
        // north holder box, e.g. 0.109375 × 16 = 1.75.
        return relativeHit.f_82479_ >= 0.109375 &&
                relativeHit.f_82479_ <= 0.375 &&
                relativeHit.f_82480_ >= 0.5625 &&
                relativeHit.f_82480_ <= 0.765625 &&
                1 - relativeHit.f_82481_ >= 0.203125 &&
                1 - relativeHit.f_82481_ <= 0.40625;

    }

    @Override public int getIceCupFromHitVec(Direction facing, BlockPos pos, Vec3 vec) {     //Never a double so will always be zero. The above check for whether ice cup hit is sufficient.
        return 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // TOPPING must be registered here as well, since every state read and write in this block
        // uses it.
        builder.m_61104_(WATERLOGGED, FACING, TOPPING);
    }
}
