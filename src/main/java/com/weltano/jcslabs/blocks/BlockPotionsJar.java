/*
 * Defines a jar block whose TileEntityPotionsJar holds its contents in slot 0. Right-clicking
 * passes the held stack to the tile: potion items and Items.f_42329_ go to fill, while
 * Items.f_42590_ or an empty hand call drain and the result is handed back to the player. The
 * contents persist as a "StoredPotion" tag. That tag is written onto pick-block and dropped items,
 * read back into the tile when such an item is placed, and shown in the item tooltip. Facing and
 * waterlogging are handled the same way as on a plain horizontal waterlogged block.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockPotionsJarVoxelShapes;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityPotionsJar;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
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
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockPotionsJar extends BaseEntityBlock implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public BlockPotionsJar(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH and is dry; both properties are added in the builder
        // method further down.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock does not render as MODEL by default, so this return is what makes the
        // block's model draw.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed jar gets its own TileEntityPotionsJar, and the interaction, placement and
        // drop code check for this type before using it.
        return new TileEntityPotionsJar(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult context) {
        // The branches test the held item in order and only the first match runs. A fill or drain
        // that fails falls through to PASS.
        BlockEntity tile = world.m_7702_(pos);
        ItemStack stack = player.m_21120_(hand);

        if(stack.m_41720_() instanceof PotionItem && tile instanceof TileEntityPotionsJar) {
            // The whole held potion stack goes to fill. On success, unless the player's
            // m_150110_().f_35937_ is set, the hand is replaced by one Items.f_42590_.
            boolean success = ((TileEntityPotionsJar) tile).fill(stack);
            if(success) {
                if (!player.m_150110_().f_35937_) {
                    player.m_21008_(hand, new ItemStack(Items.f_42590_, 1));
                }
                return InteractionResult.SUCCESS;
            }
        } else if(stack.m_150930_(Items.f_42329_) && tile instanceof TileEntityPotionsJar) {
            // The copy is trimmed to a count of 1, so fill sees a single item. The held stack
            // shrinks by one only after success, so holding 5 leaves 4.
            ItemStack toFillStack = stack.m_41777_();
            toFillStack.m_41764_(1);
            boolean success = ((TileEntityPotionsJar) tile).fill(toFillStack);
            if(success) {
                if (!player.m_150110_().f_35937_) player.m_21120_(hand).m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        } else if (stack.m_150930_(Items.f_42590_) && tile instanceof TileEntityPotionsJar) {
            // Here drain receives the held bottles and returns null when nothing is handed out. A
            // non-null result uses up a bottle through turnBottleIntoItem.
            ItemStack newStack = ((TileEntityPotionsJar) tile).drain(stack);
            if (newStack != null) {
                // Item stack turned into others
                player.m_21008_(hand, this.turnBottleIntoItem(stack, player, newStack));
                return InteractionResult.SUCCESS;
            }
        } else if(stack.m_41619_() && tile instanceof TileEntityPotionsJar){
            ItemStack newStack = ((TileEntityPotionsJar) tile).drain(stack);
            if(newStack != null) {

                // With an empty hand, the drained stack goes to the inventory through m_36054_,
                // and m_36176_ is the fallback when that call returns false.
                if (!player.m_150109_().m_36054_(newStack)) {
                    player.m_36176_(newStack, false);
                }
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Takes one bottle, records a stat for its item, then decides what stays in hand. If that was
     * the last bottle, the new stack takes the slot: holding 1 leaves the result in hand. Holding
     * 3 leaves 2 bottles in hand, and the result goes to m_36054_ or, failing that, m_36176_.
     */
    protected ItemStack turnBottleIntoItem(ItemStack bottle, Player player, ItemStack stack) {
        bottle.m_41774_(1);
        player.m_36246_(Stats.f_12982_.m_12902_(bottle.m_41720_()));
        if (bottle.m_41619_()) {
            return stack;
        } else {
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }

            return bottle;
        }
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // Placement matches BlockPlate: FACING comes from the context, and WATERLOGGED is set only
        // when the position already holds Fluids.f_76193_.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
        return blockstate;
    }

    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        BlockEntity tile = world.m_7702_(pos);
        // Only stacks carrying "StoredPotion" fill the new tile, whose slot 0 is set to the stack
        // decoded from that tag.
        if (tile != null && tile instanceof TileEntityPotionsJar && stack.m_41784_().m_128441_("StoredPotion")) {
            ((TileEntityPotionsJar) tile).m_6836_(0, ItemStack.m_41712_(stack.m_41784_().m_128469_("StoredPotion")));
        }
        super.m_6402_(world, pos, state, entity, stack);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Pick-block copies keep the jar's contents because they are written onto the stack that
        // super returns.
        ItemStack stack = super.getCloneItemStack(state, target, world, pos, player);

        BlockEntity tile = world.m_7702_(pos);
        saveTileEntityDataToItemStack(tile, stack);

        return stack;
    }

    public static void saveTileEntityDataToItemStack(BlockEntity tile, ItemStack stack) {
        // Writes nothing for a null tile, another tile type, or a jar whose m_7983_ is true, so
        // those cases yield untagged items. Otherwise slot 0 is saved under the same key that
        // placement and the tooltip read.
        if (tile != null && tile instanceof TileEntityPotionsJar && !((TileEntityPotionsJar)tile).m_7983_()) {
            CompoundTag tag = stack.m_41784_();

            tag.m_128365_("StoredPotion", ((TileEntityPotionsJar) tile).m_8020_(0).m_41739_(new CompoundTag()));
        }
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Appends one POTIONS_JAR item to whatever super drops. It is tagged from the value the
        // builder holds for LootContextParams.f_81462_; if that value is not a jar, the item stays
        // untagged.
        List<ItemStack> items = super.m_7381_(state, builder);

        ItemStack stack = new ItemStack((ItemLike) ItemInit.POTIONS_JAR.get(), 1);
        saveTileEntityDataToItemStack(builder.m_78970_(LootContextParams.f_81462_), stack);
        items.add(stack);

        return items;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Returns true for every state and position.
        return true;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { WATERLOGGED, FACING });
    }

    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // Neighbour updates work as on the plate: a waterlogged jar calls m_186469_ for itself on
        // each update before deferring to super.
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Each facing maps to the opposite-named shape, so FACING NORTH uses
        // BlockPotionsJarVoxelShapes.SOUTH. A value outside the four falls back to NORTH.
        if(state.m_61143_(FACING) == Direction.NORTH) {
            return BlockPotionsJarVoxelShapes.SOUTH;
        } else if(state.m_61143_(FACING) == Direction.EAST) {
            return BlockPotionsJarVoxelShapes.WEST;
        } else if(state.m_61143_(FACING) == Direction.SOUTH) {
            return BlockPotionsJarVoxelShapes.NORTH;
        } else if(state.m_61143_(FACING) == Direction.WEST) {
            return BlockPotionsJarVoxelShapes.EAST;
        }
        return BlockPotionsJarVoxelShapes.NORTH;
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter world, List<Component> list, TooltipFlag flag) {
        super.m_5871_(stack, world, list, flag);
        // Only tagged items get extra lines. A stored Items.f_42329_ shows the dark red
        // "jcslabs.potionsjar.dirt" text, and anything else goes to PotionUtils.m_43555_ with
        // factor 1.0f.
        if(stack.m_41782_() && stack.m_41783_().m_128441_("StoredPotion")) {
            ItemStack potionStack = ItemStack.m_41712_(stack.m_41783_().m_128469_("StoredPotion"));
            if(potionStack.m_150930_(Items.f_42329_)) {
                TranslatableComponent tag = new TranslatableComponent("jcslabs.potionsjar.dirt");
                tag.m_130940_(ChatFormatting.DARK_RED);
                list.add(tag);
            } else {
                PotionUtils.m_43555_(potionStack, list, 1.0f);
            }
        }
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 1F regardless of state or position.
        return 1F;
    }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter worldIn, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        // No entity type may spawn on the jar.
        return false;
    }

}
