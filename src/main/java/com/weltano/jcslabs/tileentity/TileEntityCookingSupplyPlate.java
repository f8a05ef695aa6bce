/*
 * Supply plate that holds items for the pan and stove, which accept only this type as their
 * source. On the server it pulls, about once per 50 ticks, the item type set in its one-slot
 * filter. It pulls from barrels or any cooking machine, and it accepts and gives out any item. The
 * filter is saved with the block and edited through CookingSupplyPlateContainer.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.inventory.container.CookingSupplyPlateContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityCookingSupplyPlate extends TileEntityCookingMachine{
    /**
     * Calls m_6596_ on every change to the single filter slot.
     */
    protected ItemStackHandler supplyFilter = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public TileEntityCookingSupplyPlate(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }

    @Override
    public void serverTick() {
        super.serverTick();
        if(!f_58857_.f_46443_){
            // About once per 50 ticks it pulls the item type set as the filter in its menu.
            // Nothing is pulled while the filter is empty.
            if(Math.random() < 0.02 && !supplyFilter.getStackInSlot(0).m_41619_()){
                // The result of pullItem is ignored, so a failed pull simply recurs on some later
                // tick.
                pullItem(supplyFilter.getStackInSlot(0).m_41720_());
            }
        }
    }

    public TileEntityCookingSupplyPlate(BlockPos pos, BlockState state) {
        super(TileEntityInit.cooking_supply_plate.get(), pos, state);
    }

    @Override
    public boolean isItemStackValidForMachine(ItemStack stack) {
        // Accepts any stack, unlike the pan and stove, which check their raw-item lists.
        return true;
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        // Restores the filter from the "supplyFilter" tag written by m_183515_, then hands the
        // rest to the superclass.
        supplyFilter.setStackInSlot(0,ItemStack.m_41712_(compound.m_128469_("supplyFilter")));
        super.m_142466_(compound);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        compound.m_128365_("supplyFilter", supplyFilter.getStackInSlot(0).m_41739_(new CompoundTag()));
        super.m_183515_(compound);
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player) {
        // Builds the filter menu bound to this plate and its position.
        return new CookingSupplyPlateContainer(id, player, this, this.m_58899_());
    }

    @Override
    public boolean isValidSupplier(BaseContainerBlockEntity tile) {
        // Any TileEntityCookingMachine counts, so a plate can draw from other plates, pans and
        // stoves as well as barrels.
        return tile instanceof BarrelBlockEntity || tile instanceof TileEntityCookingMachine;
    }

    @Override
    public int getAdditionalStacksSize() {
        return 1;
    }

    @Override
    public boolean canPullOut(Item item) {
        // Any item may be pulled out.
        return true;
    }

    public ItemStackHandler getSupplyFilter() {
        // Returns the handler held in the field, so edits made through it reach onContentsChanged.
        return supplyFilter;
    }
}
