/*
 * Block entity for a plate that holds two item stacks, bananasplit1 and bananasplit2, next to the
 * cup entries it inherits from TileEntityIceCupBase. Both stacks are saved by m_183515_ and
 * restored by m_142466_, and clients get the same tag. getUpdatePacket and m_183216_ wrap m_5995_,
 * which runs the writer, and onDataPacket passes the received tag back to the reader. Each setter
 * calls the inherited readyForUpdate after the change.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityIcePlate extends TileEntityIceCupBase {

    private ItemStack bananasplit1=ItemStack.f_41583_;
    private ItemStack bananasplit2=ItemStack.f_41583_;

    public TileEntityIcePlate(BlockPos pos, BlockState state) {
        super((BlockEntityType) TileEntityInit.ice_plate.get(), pos, state);

        // The superclass must already have made at least two iceCups entries. The middle offset is
        // 1/16*8 = 0.5.
        iceCups.get(0).setOffset(6.0, 1D/16*8, 9D);
        iceCups.get(1).setOffset(5D, 1D/16*8, 2D);

    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // A missing key sets that field to the empty stack. The writer adds a key only when m_41619_ is
        // false for the stack.
        if(nbt.m_128441_("bananasplit1")) {
            this.bananasplit1 = ItemStack.m_41712_(nbt.m_128469_("bananasplit1"));
        } else {
            this.bananasplit1 = ItemStack.f_41583_;
        }
        if(nbt.m_128441_("bananasplit2")) {
            this.bananasplit2 = ItemStack.m_41712_(nbt.m_128469_("bananasplit2"));
        } else {
            this.bananasplit2 = ItemStack.f_41583_;
        }
        // The plate's own keys are read first, and then the superclass reads its data from the
        // same tag.
        super.m_142466_(nbt);
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        // Empty stacks get no key, which the reader turns back into the empty stack.
        if (!this.bananasplit1.m_41619_()) {
            CompoundTag bn1=new CompoundTag();
            this.bananasplit1.m_41739_(bn1);
            nbt.m_128365_("bananasplit1", bn1);
        }
        if (!this.bananasplit2.m_41619_()) {
            CompoundTag bn2=new CompoundTag();
            this.bananasplit2.m_41739_(bn2);
            nbt.m_128365_("bananasplit2", bn2);
        }
        super.m_183515_(nbt);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        super.onDataPacket(net, pkt);
        // The packet carries the full m_5995_ tag, so the client rebuilds both stacks and the
        // inherited data.
        this.m_142466_(pkt.m_131708_());
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.m_195642_(this, (te) ->
        {
            return this.m_5995_();
        });
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbt=new CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }

    public void setBananasplit1(ItemStack itemStack) {
        // Stores the given stack itself, not a copy, so later changes to that stack show up here.
        bananasplit1 = itemStack;
        readyForUpdate();
    }

    public ItemStack getBananasplit1() {
        return bananasplit1;
    }

    public void setBananasplit2(ItemStack itemStack) {
        bananasplit2 = itemStack;
        readyForUpdate();
    }

    public ItemStack getBananasplit2() {
        return bananasplit2;
    }

    @Override
    public Packet m_183216_() {
        return getUpdatePacket();
    }
}
