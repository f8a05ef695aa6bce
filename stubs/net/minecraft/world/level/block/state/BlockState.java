// Stand-in for the host's net.minecraft.world.level.block.state.BlockState (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block plus real property values; behaviour is forwarded to the block. */
public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block m_60734_() { return f_61112_; }
    public boolean m_60713_(Block block) { return f_61112_ == block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(f_61112_); }
    public boolean m_60795_() { return f_61112_.properties().isAir; }
    public Material m_60767_() { return f_61112_.properties().material; }
    public FluidState m_60819_() { return f_61112_.m_5888_(this); }
    public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }
    public boolean m_60815_() { return f_61112_.properties().canOcclude; }
    /**
     * Opacity is 15 here whenever the block can occlude, but Minecraft gives 15 only when the
     * state renders as a full solid block, so a partly occluding block such as a slab gets 15 in
     * this stub and not 15 in the game.
     */
    public int m_60739_(BlockGetter level, BlockPos pos) { return m_60815_() ? 15 : f_61112_.m_7420_(this, level, pos) ? 0 : 1; }
    public boolean m_60838_(BlockGetter level, BlockPos pos) { return f_61112_.properties().isRedstoneConductor.test(this, level, pos); }
    public SoundType getSoundType(LevelReader level, BlockPos pos, @Nullable Entity entity) { return f_61112_.getSoundType(this, level, pos, entity); }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); }
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5940_(this, level, pos, ctx); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60742_(level, pos, CollisionContext.m_82749_()); }
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5939_(this, level, pos, ctx); }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(this, level, pos); }
    public boolean m_60629_(BlockPlaceContext ctx) { return f_61112_.m_6864_(this, ctx); }
    public BlockState m_60717_(Rotation rotation) { return f_61112_.m_6843_(this, rotation); }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
    public void m_60686_(Level level, BlockPos pos, Player player) { f_61112_.m_6256_(this, level, pos, player); } // attack (left-click)
    public void m_60682_(Level level, BlockPos pos, Entity entity) { f_61112_.m_7892_(this, level, pos, entity); }
    public java.util.List<net.minecraft.world.item.ItemStack> m_60724_(net.minecraft.world.level.storage.loot.LootContext.Builder builder) { return f_61112_.m_7381_(this, builder); }

    // ---- Forge's IForgeBlockState forwarders
    @Nullable
    public BlockState getToolModifiedState(net.minecraft.world.item.context.UseOnContext ctx, net.minecraftforge.common.ToolAction action, boolean simulate) {
        return f_61112_.getToolModifiedState(this, ctx, action, simulate);
    }
    public int getLightEmission(BlockGetter level, BlockPos pos) { return f_61112_.getLightEmission(this, level, pos); }
    public boolean onDestroyedByPlayer(Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        return f_61112_.onDestroyedByPlayer(this, level, pos, player, willHarvest, fluid);
    }
    public net.minecraft.world.item.ItemStack getCloneItemStack(net.minecraft.world.phys.HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return f_61112_.getCloneItemStack(this, target, level, pos, player);
    }
}
