/*
 * A one-slot container whose stack is capped at one item, saved inside a nested "items" tag and
 * sent to clients in the tag built by m_5995_, which onDataPacket reads back with m_142466_.
 * m_7407_ and m_6836_ both finish with readyForUpdate, a block notification followed by m_6596_.
 * Sided access is closed: no side exposes a slot, and sided insert and extract are always refused.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TileEntityAmbo extends BlockEntity implements Container, WorldlyContainer {
	protected static final int INV_SIZE = 1;
	protected NonNullList<ItemStack> items = NonNullList.m_122780_(INV_SIZE, ItemStack.f_41583_);

	public TileEntityAmbo(BlockPos pos, BlockState state) {
		super(TileEntityInit.ambo.get(), pos, state);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void onDataPacket(net.minecraft.network.Connection connection, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
	}
	@Override
	public CompoundTag m_5995_() {
		CompoundTag nbt = new CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }
	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		ClientboundBlockEntityDataPacket pkt=net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.m_195642_(this, $->m_5995_());
		return pkt;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);

		// The list is rebuilt before the nested tag is read, and that tag must use the same
		// "items" key that m_183515_ writes.
		CompoundTag items = tag.m_128469_("items");
		this.items = NonNullList.m_122780_(INV_SIZE, ItemStack.f_41583_);
		ContainerHelper.m_18980_(items, this.items);
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);

		CompoundTag items = new CompoundTag();
		ContainerHelper.m_18973_(items, this.items);
		tag.m_128365_("items", items);
	}

	@Override
	public int m_6643_() {
		return INV_SIZE;
	}

	@Override
	public boolean m_7983_() {
		return this.items.stream().allMatch(ItemStack::m_41619_);
	}

	@Override
	public ItemStack m_8020_(int index) {
		return this.items.get(index);
	}

	@Override
	public ItemStack m_7407_(int index, int ammount) {
		// readyForUpdate runs even when nothing was taken.
		ItemStack itemstack = ContainerHelper.m_18969_(this.items, index, ammount);
		readyForUpdate();
		return itemstack;
	}

	@Override
	public ItemStack m_8016_(int index) {
		return ContainerHelper.m_18966_(this.items, index);
	}

	@Override
	public int m_6893_() {
		return INV_SIZE;
	}

	@Override
	public void m_6836_(int index, ItemStack stack) {
		// The list entry and the stack are the same object, so trimming after set still caps the
		// slot. A stack of 5 is cut to m_6893_, which is 1, and the caller's stack changes too.
		this.items.set(index, stack);
		if(stack.m_41613_()>this.m_6893_())
			stack.m_41764_(this.m_6893_());
		readyForUpdate();
	}

	@Override
	public boolean m_6542_(Player player) {
		// Use is refused when the level holds a different block entity at this position. Otherwise
		// m_20275_ for the block centre must be at most 64.
		if (this.f_58857_.m_7702_(this.f_58858_)!=this)
			return false;
		return !(player.m_20275_(this.f_58858_.m_123341_()+0.5, this.f_58858_.m_123342_()+0.5, this.f_58858_.m_123343_()+0.5) > 64);
	}

	@Override
	public void m_6211_() {
		this.items.clear();
	}

	@Override
	public int[] m_7071_(Direction side) {
		return new int[0];
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, Direction direction) {
		return false;
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return false;
	}
	
	protected void readyForUpdate() {
		// The current state is passed as both old and new state with flags 2 and 512, and m_6596_
		// runs afterwards.
		this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
		m_6596_();
	}
	@Override
	public Packet m_183216_() {
		return getUpdatePacket();
	}
	
}
