/*
 * Mixin on SignBlock that takes over m_6227_ and stores any item other than a dye, glow ink sac or
 * ink sac on the sign through IItemSignBlockEntity. The item is dropped in m_6810_ when the block
 * changes to another block, and handed to the player in m_6256_. The use hook runs at HEAD and
 * sets a return value on every path, so the body of SignBlock.m_6227_ never runs. Items are stored
 * only where f_46443_ is false; the other side answers from mayApply alone, without looking at the
 * block entity.
 */
package com.weltano.jcslabs.mixins;

import com.weltano.jcslabs.util.mixins.duckinterfaces.IItemSignBlockEntity;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SignBlock.class)
public abstract class SignBlockMixin extends BaseEntityBlock implements SimpleWaterloggedBlock
{

    protected SignBlockMixin(Properties properties) {
        super(properties);
    }

    /**
     * Called when the block is right-clicked. Items other than dyes, glow ink sacs and ink sacs
     * are placed on the sign as its display item.
     */
    @Inject(method="m_6227_",at = @At("HEAD"),cancellable = true)
    public void use(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        boolean isDye = item instanceof DyeItem;
        boolean isGlowInkSac = itemstack.m_150930_(Items.f_151056_);
        boolean isInkSac = itemstack.m_150930_(Items.f_42532_);
        // Only when mayApply holds (non-empty stack and the player's f_35938_) can anything be
        // applied. Otherwise the sign just gets the m_155709_ call.
        boolean mayApply = !itemstack.m_41619_() && player.m_150110_().f_35938_;
        if (!world.f_46443_) {
            // A block entity of any other type gives PASS and leaves the player's stack untouched.
            BlockEntity blockentity = world.m_7702_(pos);
            if (!(blockentity instanceof SignBlockEntity)) {
                cir.setReturnValue(InteractionResult.PASS);
            }else{
                final SignBlockEntity signBlockEntity = (SignBlockEntity) blockentity;
                boolean hasGlowingText = signBlockEntity.m_155727_();
                // Returns PASS when a glow ink sac meets a sign whose text already glows, or an ink
                // sac meets one whose text does not.
                if ((!isGlowInkSac || !hasGlowingText) && (!isInkSac || hasGlowingText)) {
                    if (mayApply) {
                        boolean applied;
                        // Items are tested in the order glow ink sac, ink sac, dye, then anything
                        // else, so every other non-empty item reaches the display-item branch. For
                        // the first three, the sound plays before the apply call, whether it
                        // succeeds or not.
                        if (isGlowInkSac) {
                            world.m_6269_(null, player, SoundEvents.f_144153_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            applied = signBlockEntity.m_155722_(true);
                            if (player instanceof ServerPlayer) {
                                CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, itemstack);
                            }
                        } else if (isInkSac) {
                            world.m_6269_(null, player, SoundEvents.f_144181_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            applied = signBlockEntity.m_155722_(false);
                        } else if (isDye) {
                            world.m_6269_(null, player, SoundEvents.f_144133_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            applied = signBlockEntity.m_59739_(((DyeItem)item).m_41089_());
                        }else{
                            var itemSign = (IItemSignBlockEntity)signBlockEntity;
                            // addDisplayItem returns false while the sign already holds an item,
                            // so a second item is refused, keeps its count and plays no sound.
                            applied = itemSign.addDisplayItem(itemstack);
                            if(applied){
                                world.m_6269_(null, player, SoundEvents.f_12013_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            }
                        }
                        // On success, one item is taken from the stack unless m_7500_ is true, and
                        // the Stats.f_12982_ entry for the item is awarded.
                        if (applied) {
                            if (!player.m_7500_()) {
                                itemstack.m_41774_(1);
                            }
                            player.m_36246_(Stats.f_12982_.m_12902_(item));
                        }
                    }

                    // Reached whether or not anything was applied; the ServerPlayer cast depends
                    // on this branch running only where f_46443_ is false.
                    cir.setReturnValue( signBlockEntity.m_155709_((ServerPlayer) player) ? InteractionResult.SUCCESS : InteractionResult.PASS);
                } else {
                    cir.setReturnValue( InteractionResult.PASS);
                }
            }
        } else {
            // SUCCESS when a non-empty stack passes the f_35938_ check, otherwise CONSUME.
            cir.setReturnValue( mayApply ? InteractionResult.SUCCESS : InteractionResult.CONSUME);
        }
    }

    @Override
    public void m_6810_(BlockState stateOld, Level world, BlockPos pos, BlockState stateNew, boolean isMoving) {
        // The item drops only when the new state's block differs from the old one, so a state
        // change on the same sign keeps it. The block entity is read before super.m_6810_ runs.
        if (!stateOld.m_60713_(stateNew.m_60734_())) {
            BlockEntity blockentity = world.m_7702_(pos);
            if (blockentity instanceof SignBlockEntity) {
                var signBlockEntity = (IItemSignBlockEntity)blockentity;
                if(signBlockEntity.hasDisplayItem()){
                    // The drop goes through Containers.m_18992_ at the block's integer
                    // coordinates.
                    Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), signBlockEntity.getDisplayItem());
                }
            }
        }
        super.m_6810_(stateOld, world, pos, stateNew, isMoving);
    }

    @Override
    public void m_6256_(BlockState state, Level world, BlockPos pos, Player player) {
        BlockEntity blockentity = world.m_7702_(pos);
        // Runs only where f_46443_ is false; an empty sign does nothing and plays no sound.
        if (!world.f_46443_ && blockentity instanceof SignBlockEntity) {
          var signBlockEntity = (IItemSignBlockEntity)blockentity;
            if(signBlockEntity.hasDisplayItem()){
                ItemStack stack = signBlockEntity.removeDisplayItem();
                player.m_150109_().m_150079_(stack);
                world.m_6269_(null, player, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }
}
