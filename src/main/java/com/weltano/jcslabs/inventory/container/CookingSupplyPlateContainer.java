package com.weltano.jcslabs.inventory.container;

import com.weltano.jcslabs.init.ContainerInit;
import com.weltano.jcslabs.tileentity.TileEntityCookingSupplyPlate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu of the supply plate: one slot for the plate's filter item (its supplyFilter) above the
 * player's inventory.
 */
public class CookingSupplyPlateContainer extends AbstractContainerMenu {
    @Nullable
    private final TileEntityCookingSupplyPlate tile;

    /**
     * Client side: the plate is not known here, so the slot shows a local one-slot filter.
     */
    public CookingSupplyPlateContainer(int id, Inventory playerInventory) {
        this(id, playerInventory, null, new ItemStackHandler(1));
    }

    public CookingSupplyPlateContainer(int id, Inventory playerInventory, TileEntityCookingSupplyPlate tile, BlockPos pos) {
        this(id, playerInventory, tile, tile.getSupplyFilter());
    }

    private CookingSupplyPlateContainer(int id, Inventory playerInventory, @Nullable TileEntityCookingSupplyPlate tile, ItemStackHandler filter) {
        super(ContainerInit.COOKING_SUPPLY_PLATE_CONTAINER.get(), id);
        this.tile = tile;
        this.m_38897_(new SlotItemHandler(filter, 0, 80, 35));
        // Player inventory: three rows of nine, then the hotbar.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return tile == null || tile.m_6542_(player);
    }

    /**
     * Shift-click moves nothing; the filter is set by placing an item in its slot.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
