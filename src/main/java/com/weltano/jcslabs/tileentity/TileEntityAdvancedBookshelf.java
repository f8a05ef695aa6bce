/*
 * Holds seven item slots for books together with per-slot random data, a variant number and an
 * offset, that the constructors roll once and that then travel with the items. m_183515_ writes
 * both into one tag. That tag is saved and is also sent to clients through m_5995_ and
 * getUpdatePacket, where onDataPacket reads it back with m_142466_, so every copy shows the same
 * variants and offsets. m_6596_ adds a block notification after its normal work. openInventory and
 * closeInventory keep a count of users.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.TileEntityInit;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TileEntityAdvancedBookshelf extends RandomizableContainerBlockEntity
{

	/**
	 * Sized by m_6643_, which runs here before the constructor body and so must stay a constant
	 * (7). The randoms array below depends on the same count.
	 */
	private NonNullList<ItemStack> books=NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
	/**
	 * One row per slot: [0] holds a whole-number variant from 0 to 4 kept as a Double, and [1]
	 * holds an offset in [-0.75, 0.75).
	 */
	private final Double[][] randoms=new Double[this.m_6643_()][2];
	private int numPlayersUsing;

	public TileEntityAdvancedBookshelf(BlockPos pos, BlockState state) {
		super(TileEntityInit.advanced_bookshelf.get(),pos,state);
		genRandoms();
	}
	private TileEntityAdvancedBookshelf(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type,pos,state);
		genRandoms();
	}

	/**
	 * Variants are drawn without replacement from the pool 0..4, so slots 0 to 4 always get five
	 * different variants. Once the pool is empty, slots 5 and 6 fall back to an independent draw
	 * from 0..4 and may repeat one. Each offset is Math.random()*1.5-0.75, so a random value of
	 * 0.2 gives -0.45.
	 */
	private void genRandoms() {
		ArrayList<Integer> availableBooks=new ArrayList<>();
		for (int i = 0; i < 5; i++)
			availableBooks.add(i);
		for (int i = 0; i < this.m_6643_(); ++i)
			this.randoms[i]=new Double[]{(double)this.getRandomBook(availableBooks),Math.random()*1.5-0.75};
	}

	/**
	 * Modifies the passed list as a side affect.
	 */
	private int getRandomBook(ArrayList<Integer> availableBooks) {
		// The (int) cast selects remove(int index), which returns the removed value; without it
		// the double would box and select remove(Object). With the pool [0,2,4] and a random value
		// of 0.5, index 1 is removed and 2 is returned.
		if (availableBooks.size()>0)
			return availableBooks.remove((int)(Math.random()*availableBooks.size()));
		else
			return (int)(Math.random()*5);
	}

	public Double[][] getRandoms() {
		return this.randoms;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void onDataPacket(net.minecraft.network.Connection connection, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
	}
	
	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		ClientboundBlockEntityDataPacket pkt=net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.m_195642_(this, $->m_5995_());
		return pkt;
	}
	@Override
    public net.minecraft.nbt.CompoundTag m_5995_() {
		net.minecraft.nbt.CompoundTag nbt = new net.minecraft.nbt.CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }
	
	@Override
	public void m_183515_(net.minecraft.nbt.CompoundTag compound) {
		super.m_183515_(compound);
		if (!this.m_59634_(compound))
			ContainerHelper.m_18973_(compound, this.books);
		for (int i=0;i<this.randoms.length;i++) {
			compound.m_128405_("randoms_"+i+"_variant",this.randoms[i][0].intValue());
			compound.m_128347_("randoms_"+i+"_offset",this.randoms[i][1]);
		}
	}

	@Override
	public void m_142466_(net.minecraft.nbt.CompoundTag compound) {
		super.m_142466_(compound);
		// A fresh list is built before reading, so the loaded slots start from f_41583_ entries
		// instead of the previous stacks.
		this.books = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		if (!this.m_59631_(compound))
			ContainerHelper.m_18980_(compound, this.books);
		for (int i=0;i<this.randoms.length;i++) {
			this.randoms[i][0]=(double)compound.m_128451_("randoms_"+i+"_variant");
			this.randoms[i][1]=compound.m_128459_("randoms_"+i+"_offset");
		}
	}

	@Override
	public int m_6643_() {
		return 7;
	}

	@Override
	public NonNullList<ItemStack> m_7086_() {
		return this.books;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> itemsIn) {
		this.books=itemsIn;
	}

	@Override
	protected Component m_6820_() {
		return new TranslatableComponent("container.barrel");
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory player) {
		return null;
	}

	public void openInventory(Player player) {
		if (!player.m_5833_()) {
			// An unmatched close can push the count below zero. It is raised back to 0 before this
			// opener is counted, so -1 becomes 1, not 0.
			if (this.numPlayersUsing < 0)
				this.numPlayersUsing = 0;
			++this.numPlayersUsing;
			this.scheduleTick();
		}
	}

	private void scheduleTick() {
		this.f_58857_.m_186460_(this.m_58899_(), this.m_58900_().m_60734_(), 5);
	}

	public void bookshelfTick() {
		BlockState blockstate = this.m_58900_();
		if (blockstate.m_60734_()!=BlockInit.advanced_bookshelf.get())
		{
			this.f_58859_ = true;
			return;
		}
	}

	public void closeInventory(Player player) {
		if (!player.m_5833_())
			--this.numPlayersUsing;
	}

	@Override
	public int m_6893_() {
		return 1;
	}

	public boolean m_7013_(int bookPos, ItemStack itemStack) {
		return this.books.get(bookPos).m_41619_()&&isApplicatableItem(itemStack.m_41720_());
	}

	public static boolean isApplicatableItem(Item item) {
		if (item.equals(Items.f_42615_)||item.equals(Items.f_42614_)
				||item.equals(Items.f_42750_)||item.equals(Items.f_42690_)
				||item.equals(Items.f_42517_))
			return true;
		return false;
	}

	/**
	 * Only m_41619_ on the current slot is checked here, not isApplicatableItem, so callers that
	 * want the item filter test m_7013_ first. An occupied slot returns false and is left
	 * unchanged.
	 */
	public boolean addItem(int bookPos, ItemStack itemStack) {
		if (this.books.get(bookPos).m_41619_())
		{
			this.m_6836_(bookPos, itemStack);
			return true;
		}
		return false;
	}

	@Override
	public void m_6596_() {
		super.m_6596_();
		this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
	}
	@Override
	public Packet m_183216_() {
		return getUpdatePacket();
	}
}
