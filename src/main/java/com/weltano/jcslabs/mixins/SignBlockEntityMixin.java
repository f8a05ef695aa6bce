/*
 * Mixin that gives SignBlockEntity an extra ItemStack field, displayItem, reached through
 * IItemSignBlockEntity. The save and load hooks are injected at the return of the target methods
 * and write or read the stack under the "displayItem" key. addDisplayItem and removeDisplayItem
 * change the field, then call readyForUpdate to re-notify the block and call m_6596_.
 */
package com.weltano.jcslabs.mixins;

import com.weltano.jcslabs.util.mixins.duckinterfaces.IItemSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SignBlockEntity.class)
public abstract class SignBlockEntityMixin extends BlockEntity implements IItemSignBlockEntity {

    public SignBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }



    /**
     * Starts as ItemStack.f_41583_, the same value removeDisplayItem resets it to.
     */
    protected ItemStack displayItem = ItemStack.f_41583_;


    @Inject(method = "m_183515_", at = @At("RETURN"))
    protected void saveAdditional(CompoundTag tag, CallbackInfo ci) {
        CompoundTag compoundtag = new CompoundTag();
        // The key is written on every save, even while displayItem is f_41583_.
        displayItem.m_41739_(compoundtag);
        tag.m_128365_("displayItem", compoundtag);

    }
    /**
     * Reads the display item from NBT.
     */
    @Inject(method = "m_142466_", at = @At("RETURN"))
    public void load(CompoundTag tag, CallbackInfo ci) {
        // A tag without the key leaves the current value in place, which is f_41583_ for a new
        // sign.
        if(tag.m_128441_("displayItem")){
            displayItem = ItemStack.m_41712_(tag.m_128469_("displayItem"));
        }
    }

    public boolean addDisplayItem(ItemStack stack){
        // Returns false while an item is held; otherwise it stores m_41777_ of the argument with
        // m_41764_(1) applied, and SignBlockMixin then applies m_41774_(1) to the player's stack.
        if(displayItem.m_41619_()){
            displayItem = stack.m_41777_();
            displayItem.m_41764_(1);
            readyForUpdate();
            return true;
        }else return false;
    }

    public boolean hasDisplayItem(){
        return !displayItem.m_41619_();
    }

    public ItemStack removeDisplayItem(){
        // Returns whatever was held and resets the field; on an empty sign it returns f_41583_ and
        // still calls readyForUpdate.
        ItemStack displayItem = this.displayItem;
        this.displayItem = ItemStack.f_41583_;
        readyForUpdate();
        return displayItem;
    }

    public ItemStack getDisplayItem(){
        return displayItem;
    }

    protected void readyForUpdate(){
        // The current state is passed as both the old and the new state, with flags 2 and 512.
        this.f_58857_.markAndNotifyBlock(this.m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
        m_6596_();
    }
}
