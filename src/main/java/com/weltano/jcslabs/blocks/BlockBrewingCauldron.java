/*
 * Defines a waterloggable block with a boolean LIT state that owns a TileEntityBrewingCauldron. A
 * player can pour a potion in as its fluid, add one ingredient, and draw the fluid back out with
 * an Items.f_42590_ stack. The stored stacks are reached through the block entity's getFluid,
 * getIngredient, fillWithFluid and setIngredient, while ticking goes to
 * TileEntityBrewingCauldron.serverTick. LIT is kept in step with a BlockLightDummy in the space
 * offset (0, 1, 0): several methods place or clear that dummy, and neighbour changes there rewrite
 * LIT. Waterlogging turns LIT off and removes the dummy.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.tileentity.TileEntityBrewingCauldron;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockBrewingCauldron extends BaseEntityBlock implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    /**
     * Bounds run from 1.0 to 15.0 on each of the three axes, and m_5940_ returns this same shape
     * for every state.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);

    public BlockBrewingCauldron(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state starts with WATERLOGGED false and LIT true, so a freshly built state
        // counts as lit.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(LIT, true));
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // When level.f_46443_ is true no ticker is returned at all, so serverTick runs only on the
        // other side and only for the registered brewing_cauldron type that m_152132_ matches
        // against.
        return level.f_46443_
                ? null
                : m_152132_(
                blockEntityType,
                (BlockEntityType<TileEntityBrewingCauldron>) TileEntityInit.brewing_cauldron.get(),
                ((world, pos, state, tile) -> TileEntityBrewingCauldron.serverTick(world, pos, state, tile))
        );
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new TileEntityBrewingCauldron(blockPos, blockState);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        FluidState fluidState = worldIn.m_6425_(pos);

        // The dummy is placed only when the space above passes m_60795_, the fluid at this
        // position is not Fluids.f_76193_, and the state is LIT; otherwise nothing is written
        // before the super call.
        if (worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60795_() && fluidState.m_76152_() != Fluids.f_76193_) {
            if (state.m_61143_(LIT)) {
                worldIn.m_7731_(pos.m_142082_(0, 1, 0), BlockInit.light_dummy.get().m_49966_(), 3);
            }
        }
        super.m_6807_(state, worldIn, pos, oldState, isMoving);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockPos = context.m_8083_();
        FluidState fluidState = context.m_43725_().m_6425_(blockPos);
        // WATERLOGGED is true only when the fluid already at the placement position is
        // Fluids.f_76193_.
        BlockState blockState = this.m_49966_()
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(LIT, true);
        return blockState;
    }

    @Override
    public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, worldIn, pos, blockIn, fromPos, isMoving);
        // Only a change at the position directly above reacts: for pos (4, 10, 7) only fromPos (4,
        // 11, 7) passes. LIT then follows whether that block is a BlockLightDummy, so any other
        // block there turns LIT off.
        if (fromPos.m_123341_() == pos.m_123341_() && fromPos.m_123342_() == pos.m_123342_() + 1 && fromPos.m_123343_() == pos.m_123343_()) {
            // The write is skipped when m_5776_ is true, leaving the state unchanged on that side.
            if (!worldIn.m_5776_()) {
                if (worldIn.m_8055_(fromPos).m_60734_() instanceof BlockLightDummy) {
                    worldIn.m_7731_(pos, state.m_61124_(LIT, true), 3);
                }
                else {
                    worldIn.m_7731_(pos, state.m_61124_(LIT, false), 3);
                }
            }
        }
    }

    /** Handling Right-Click */
    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // With f_46443_ true the click reports SUCCESS and changes nothing; all item handling
        // below runs only otherwise.
        if (worldIn.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            ItemStack itemstack = player.m_21120_(handIn);
            BlockEntity blockEntity = worldIn.m_7702_(pos);
            if (blockEntity instanceof TileEntityBrewingCauldron tileEntity) {
                // The held stack's potion id, read through m_43492_ with "-", picks the branch:
                // anything but "-empty" is poured in as fluid, otherwise the stack is tried as an
                // ingredient and then as an empty container.
                if (!PotionUtils.m_43579_(itemstack).m_43492_("-").equals("-empty")) {
                    // Pouring only happens into an empty cauldron; with fluid already present the
                    // click leaves the held stack alone.
                    if (tileEntity.getFluid().m_41619_()) {
                        tileEntity.fillWithFluid(itemstack);
                        // Unless the player's f_35937_ flag is set, the whole held stack is
                        // replaced by a single new Items.f_42590_ item.
                        if (!player.m_150110_().f_35937_) {
                            player.m_21008_(handIn, new ItemStack(Items.f_42590_));
                        }
                        worldIn.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1f, 1f);
                    }
                }
                else {
                    if (PotionBrewing.m_43506_(itemstack) && tileEntity.getIngredient().m_41619_()) {
                        // A one-item copy is stored so the cauldron holds exactly one ingredient:
                        // a hand of 5 keeps 4, and the shrunk stack is written back to the hand.
                        ItemStack ingredient = itemstack.m_41777_();
                        ingredient.m_41764_(1);
                        tileEntity.setIngredient(ingredient);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                            player.m_21008_(handIn, itemstack);
                        }
                        // The sound plays only when fluid is already present, so an ingredient
                        // added first is silent.
                        if (!tileEntity.getFluid().m_41619_()) {
                            worldIn.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1f, 1f);
                        }
                    }

                    else {
                        // Drawing out needs an Items.f_42590_ in hand and non-empty fluid; the
                        // result is an Items.f_42589_ stack given the potion read from the stored
                        // fluid, and the fluid is reset with ItemStack.f_41583_ so the cauldron
                        // can be filled again.
                        if (itemstack.m_41720_() == Items.f_42590_ && !tileEntity.getFluid().m_41619_()) {
                            ItemStack potion = this.turnBottleIntoItem(
                                    itemstack,
                                    player,
                                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), PotionUtils.m_43579_(tileEntity.getFluid()))
                            );
                            player.m_21008_(handIn, potion);
                            tileEntity.fillWithFluid(ItemStack.f_41583_);
                            worldIn.m_5594_(null, pos, SoundEvents.f_11772_, SoundSource.BLOCKS, 1f, 1f);
                        }
                    }
                }
            }

            // This check runs after the branches above, whatever they did: a FlintAndSteelItem in
            // the main hand relights an unlit cauldron, but only when the space above passes
            // m_60795_, in which case LIT is set and the dummy placed there.
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_41720_() instanceof FlintAndSteelItem && !state.m_61143_(LIT)) {
                if (worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60795_()) {
                    worldIn.m_7731_(pos, state.m_61124_(LIT, true), 3);
                    worldIn.m_7731_(pos.m_142082_(0, 1, 0), BlockInit.light_dummy.get().m_49966_(), 3);
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Records the stat for the bottle item, then takes one item off bottleStack. If that empties
     * it, the new stack is returned to replace the hand. Otherwise the new stack goes to the
     * inventory through m_36054_, falls back to m_36176_ when that returns false, and the reduced
     * bottleStack is returned. Example: 3 held leaves 2 in hand; 1 held leaves the new stack in
     * hand.
     */
    protected ItemStack turnBottleIntoItem(ItemStack bottleStack, Player player, ItemStack stack) {
        player.m_36246_(Stats.f_12982_.m_12902_(bottleStack.m_41720_()));
        bottleStack.m_41774_(1);
        if (bottleStack.m_41619_()) {
            return stack;
        }
        else {
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }

            return bottleStack;
        }
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Only when m_41788_ holds for the placed stack is its m_41786_ value passed to the block
        // entity's m_58638_.
        if (stack.m_41788_()) {
            BlockEntity blockEntity = worldIn.m_7702_(pos);
            if (blockEntity instanceof TileEntityBrewingCauldron) {
                ((TileEntityBrewingCauldron)blockEntity).m_58638_(stack.m_41786_());
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7100_(BlockState stateIn, Level worldIn, BlockPos pos, Random rand) {
        // Particles appear only for a state that is lit and not waterlogged.
        if (!stateIn.m_61143_(WATERLOGGED)) {
            if (stateIn.m_61143_(LIT)) {
                spawnParticles(worldIn, pos, 8.0D, 1.0D, 8.0D);
            }
        }
    }

    private void spawnParticles(Level worldIn, BlockPos pos, double offsetX, double offsetY, double offsetZ) {
        // Offsets are given in sixteenths: 8, 1, 8 becomes 0.5, 0.0625, 0.5, so pos (4, 10, 7)
        // yields (4.5, 10.0625, 7.5). Both particle types start there with zero velocity.
        double d0 = (double)pos.m_123341_() + offsetX / 16.0D;
        double d1 = (double)pos.m_123342_() + offsetY / 16.0D;
        double d2 = (double)pos.m_123343_() + offsetZ / 16.0D;
        worldIn.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        worldIn.m_7106_(ParticleTypes.f_123744_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block drops the fluid and ingredient stacks at this
        // position and calls super; a change that keeps this block, such as toggling LIT, keeps
        // the block entity's contents.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = worldIn.m_7702_(pos);
            if (blockEntity instanceof TileEntityBrewingCauldron) {
                Containers.m_18992_(
                        worldIn,
                        pos.m_123341_(),
                        pos.m_123342_(),
                        pos.m_123343_(),
                        ((TileEntityBrewingCauldron)blockEntity).getFluid()
                );
                Containers.m_18992_(
                        worldIn,
                        pos.m_123341_(),
                        pos.m_123342_(),
                        pos.m_123343_(),
                        ((TileEntityBrewingCauldron)blockEntity).getIngredient()
                );
            }
            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }

        // This check sits outside the block-change test, so it runs on every call and replaces a
        // dummy above with Blocks.f_50016_.
        if (worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60734_() instanceof BlockLightDummy) {
            worldIn.m_7731_(pos.m_142082_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_.m_76068_(false) as its fluid; any other
        // defers to super.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public boolean m_7361_(LevelAccessor worldIn, BlockPos pos, BlockState state, FluidState fluidStateIn) {
        // Only a dry cauldron accepts, and only Fluids.f_76193_. WATERLOGGED and LIT are written
        // together so the cauldron goes out, the dummy above is cleared, and a fluid tick is
        // scheduled using the fluid's m_6718_ delay. True is returned even when m_5776_ skips
        // those writes.
        if (!state.m_61143_(BlockStateProperties.f_61362_) && fluidStateIn.m_76152_() == Fluids.f_76193_) {
            if (!worldIn.m_5776_()) {
                worldIn.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true).m_61124_(LIT, false), 3);
                if (worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60734_() instanceof BlockLightDummy) {
                    worldIn.m_7731_(pos.m_142082_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
                }
                worldIn.m_186469_(pos, fluidStateIn.m_76152_(), fluidStateIn.m_76152_().m_6718_(worldIn));
            }

            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // While waterlogged, each shape update from any side schedules another Fluids.f_76193_
        // tick at this position before the super result is returned.
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, since the constructor, placement and
        // interaction code all set LIT and WATERLOGGED through m_61124_.
        builder.m_61104_(WATERLOGGED);
        builder.m_61104_(LIT);
    }

    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        return false;
    }

}
