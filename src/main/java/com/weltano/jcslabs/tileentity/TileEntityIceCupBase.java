/*
 * Stores two ice cups, each an IceCupData holding up to three scoop stacks, a waffle flag and a
 * render offset that subclasses set. The outer entity forwards per-cup calls to the matching
 * IceCupData. It maps flat container indices onto cups by summing each cup's capacity, so with
 * capacities 3 and 3, index 4 lands in cup 1 at position 1. addScoop, removeScoop and the waffle
 * methods call parent.readyForUpdate. Saving writes one sub-tag per cup, named cup0 and cup1;
 * loading reads them back, and the same tag feeds the client update packet.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.util.IceUtil;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class TileEntityIceCupBase extends BaseContainerBlockEntity implements WorldlyContainer {
    /**
     * One cup's state. parent lets changes trigger the owner's readyForUpdate, and index selects
     * the cup<index> tag name.
     */
    public static class IceCupData {
        private TileEntityIceCupBase parent = null;

        private NonNullList<ItemStack> scoops;
        /**
         * Number of occupied positions counted from 0. addScoop writes at this position and
         * removeScoop takes from the one below it, so the scoops act as a stack.
         */
        private int numScoops = 0;
        private boolean hasWaffle = false;

        private Vec3 offset = new Vec3(0d, 0d, 0d);
        private int index = 0;

        /**
         * Sizes scoops at construction and at load; after setScoopCapacity the list is resized
         * only at the next load, and getScoopCapacity reports the smaller of the two values.
         */
        private int scoopCapacity = 3;

        public IceCupData(TileEntityIceCupBase parent, int index, Vec3 offset) {
            this.parent = parent;
            this.index = index;
            this.offset = offset;
            this.scoops = NonNullList.m_122780_(scoopCapacity, ItemStack.f_41583_);
        }

        /**
         * Reads this cup's sub-tag. When the waffle key is absent, hasWaffle keeps its current
         * value instead of being reset. The key string hasWaffel must match the one save writes.
         */
        public void load(CompoundTag tag) {
            CompoundTag myTag = tag.m_128469_("cup" + index);
            scoops = NonNullList.m_122780_(scoopCapacity, ItemStack.f_41583_);
            ContainerHelper.m_18980_(myTag, scoops);
            numScoops = myTag.m_128451_("numScoops");
            if(myTag.m_128441_("hasWaffel"))
                hasWaffle = myTag.m_128471_("hasWaffel");
        }

        public void save(CompoundTag tag) {
            CompoundTag myTag = new CompoundTag();
            ContainerHelper.m_18973_(myTag, scoops);
            myTag.m_128405_("numScoops", numScoops);
            myTag.m_128379_("hasWaffel", hasWaffle);
            tag.m_128365_("cup"+index, myTag);
        }

        public NonNullList<ItemStack> getScoops() {
            return scoops;
        }

        /**
         * Stores the stack as given at the next free position. With capacity 3, the fourth call
         * returns false and changes nothing.
         */
        public boolean addScoop(ItemStack stack) {
            if(numScoops < scoopCapacity) {
                scoops.set(numScoops, stack);
                numScoops++;

                parent.readyForUpdate();
                return true;
            }

            return false;
        }

        /**
         * Last in, first out: after adding A, B and C, the first call returns C. With no scoops it
         * returns f_41583_ and sends no update.
         */
        public ItemStack removeScoop() {
            if(numScoops > 0) {
                ItemStack stack = scoops.get(numScoops - 1);
                scoops.set(numScoops - 1, ItemStack.f_41583_);
                numScoops--;

                parent.readyForUpdate();
                return stack;
            }

            return ItemStack.f_41583_;
        }

        /**
         * The stack argument is not read; only the flag is set, so a cup holds at most one waffle.
         */
        public boolean addWaffle(ItemStack stack) {
            if(!hasWaffle) {
                hasWaffle = true;
                parent.readyForUpdate();
                return true;
            }

            return false;
        }

        public boolean removeWaffel() {
            if(hasWaffle) {
                hasWaffle = false;
                parent.readyForUpdate();
                return true;
            }

            return false;
        }

        public void setOffset(double x, double y, double z) {
            this.offset = new Vec3(x, y, z);
        }

        public Vec3 getOffset() {
            return offset;
        }

        public void setScoopCapacity(int capacity) {
            this.scoopCapacity = capacity;
        }

        public int getScoopCapacity() {
            return Math.min(scoopCapacity, scoops.size());
        }

        public boolean hasWaffle() {
            return hasWaffle;
        }

        public boolean isEmpty() {
            boolean isEmpty = true;
            for(int i = 0; i < scoops.size(); i++) {
                if(!scoops.get(i).m_41619_()) {
                    isEmpty = false;
                    break;
                }
            }
            return isEmpty;
        }

        public ItemStack getItem(int index) {
            return scoops.get(index);
        }

        /**
         * Writes directly and raises numScoops to index + 1 when a non-empty stack lands at or
         * above it, so setting index 2 while numScoops is 0 makes it 3. An empty stack never
         * lowers numScoops.
         */
        public void setItem(int index, ItemStack stack) {
            scoops.set(index, stack);
            if(!stack.m_41619_() && index >= numScoops)
                numScoops = index + 1;
        }

        //just empty the stacks
        public void clearContent() {
            for(int i = 0; i < scoops.size(); i++) {
                scoops.get(i).m_41764_(0);
            }
        }
    }


    private Component name;


    /**
     * A cup's position in this list must equal its IceCupData index, because flat index mapping
     * walks the list while tags are keyed by index.
     */
    protected ArrayList<IceCupData> iceCups = new ArrayList<>();

    /**
     * Both cups start with zero offsets; subclass constructors call setOffset after this runs.
     */
    public TileEntityIceCupBase(BlockEntityType<? extends TileEntityIceCupBase> type, BlockPos pos, BlockState state) {
        super(type, pos, state);

        //XXX: if want more ice cups, or make those scoop multipliyers, or something, edit this
        iceCups.add(new IceCupData(this, 0, new Vec3(0d, 0d, 0d)));
        iceCups.add(new IceCupData(this, 1, new Vec3(0d, 0d, 0d)));
    }

    public boolean addScoop(int cup, ItemStack stack) {
        return iceCups.get(cup).addScoop(stack);
    }

    public ItemStack removeScoop(int cup) {
        return iceCups.get(cup).removeScoop();
    }

    public boolean addWaffle(int cup, ItemStack stack) {
        return iceCups.get(cup).addWaffle(stack);
    }

    public boolean removeWaffle(int cup) {
        return iceCups.get(cup).removeWaffel();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        for(int i = 0; i < iceCups.size(); i++)
            iceCups.get(i).load(tag);

        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        for(int i = 0; i < iceCups.size(); i++)
            iceCups.get(i).save(tag);

        super.m_183515_(tag);
    }

    //client side
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
        m_142466_(pkt.m_131708_());
    }

    @javax.annotation.Nonnull
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, tag -> this.m_5995_());
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbt = new CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }

    //set custom name
    @Override
    public void m_58638_(Component customName)
    {
        this.name = customName;
    }

    //get custom name
    @Override
    public Component m_7755_()
    {
        return this.name != null ? this.name : this.m_6820_();
    }

    @Override
    public Component m_5446_()
    {
        return this.m_7755_();
    }


    /**
     * Sum of the cup capacities, 3 + 3 = 6 by default; the flat index walks below rely on the same
     * sums.
     */
    @Override
    public int m_6643_() {
        int totalCapacity = 0;
        for(int i = 0; i < iceCups.size(); i++)
            totalCapacity += iceCups.get(i).getScoopCapacity();

        return totalCapacity;
    }

    @Override
    public boolean m_7983_() {
        for(int i = 0; i < iceCups.size(); i++)
            if (!iceCups.get(i).isEmpty())
                return false;

        return true;
    }

    public boolean isEmpty(int cup) {
        return iceCups.get(cup).isEmpty();
    }

    public boolean hasWaffle(int cup) {
        return iceCups.get(cup).hasWaffle();
    }

    /**
     * By default cup 0 covers indices 0..2 and cup 1 covers 3..5; an index past the total returns
     * null.
     */
    protected IceCupData getIceCupForItemIndex(int index) {
        int totalIndex = 0;
        for(int i = 0; i < iceCups.size(); i++) {
            if(index < totalIndex + iceCups.get(i).getScoopCapacity())
                return iceCups.get(i);

            totalIndex += iceCups.get(i).getScoopCapacity();
        }

        return null;
    }

    /**
     * Same walk as getIceCupForItemIndex, but it also converts to a cup-local position: index 5
     * gives cup 1, position 2. An out-of-range index yields f_41583_.
     */
    @Override
    public ItemStack m_8020_(int index) {
        int totalIndex = 0;
        for(int i = 0; i < iceCups.size(); i++) {
            if(index < totalIndex + iceCups.get(i).getScoopCapacity())
                return iceCups.get(i).getItem(index - totalIndex);

            totalIndex += iceCups.get(i).getScoopCapacity();
        }

        return ItemStack.f_41583_;
    }

    public ArrayList<IceCupData> getIceCupData() {
        return iceCups;
    }

    /**
     * Clamps count to the stack's own count, so asking for 5 from a stack of 2 returns 2. The
     * split comes off the stored stack itself.
     */
    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack stack = m_8020_(index);
        count = Math.min(stack.m_41613_(), count);
        ItemStack ret = stack.m_41620_(count);

        readyForUpdate();
        return ret;
    }

    @Override
    public ItemStack m_8016_(int index) {
        ItemStack stack = m_8020_(index);
        return stack.m_41620_(stack.m_41613_());
    }

    /**
     * Counts the cups whose waffle flag is set and passes a single stack of that many ICE_WAFFLE
     * items to Containers.m_18992_ at x, y, z. The flags themselves are left unchanged.
     */
    public void dropWaffles(Level world, double x, double y, double z) {
        int waffleCount = 0;
        for(int i = 0; i < iceCups.size(); i++) {
            if(iceCups.get(i).hasWaffle())
                waffleCount++;
        }

        Containers.m_18992_(world, x, y, z, new ItemStack(ItemInit.ICE_WAFFLE.get(), waffleCount));
    }

    /**
     * Routes to the cup whose range contains index and stops after the first match; an index past
     * the total capacity is ignored and sends no update.
     */
    @Override
    public void m_6836_(int index, ItemStack stack) {
        int totalIndex = 0;
        for(int i = 0; i < iceCups.size(); i++) {
            if(index < totalIndex + iceCups.get(i).getScoopCapacity()) {
                iceCups.get(i).setItem(index - totalIndex, stack);
                readyForUpdate();
                break;
            }

            totalIndex += iceCups.get(i).getScoopCapacity();
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        return false;
    }

    @Override
    public void m_6211_() {
        for(int i = 0; i < iceCups.size(); i++)
            iceCups.get(i).clearContent();
    }

    /**
     * Flat indices 0 and 1 both fall inside cup 0's range, so the top face reaches only that cup.
     */
    @Override
    public int[] m_7071_(Direction direction) {
        if(direction == Direction.UP)
            return new int[]{0, 1};
        else
            return new int[0];
    }

    /**
     * Insertion is allowed only from above, into index 0 or 1, for ice items; m_7157_ never allows
     * extraction.
     */
    @Override
    public boolean m_7155_(int index, ItemStack stack, Direction direction) {
        return direction == Direction.UP && index >= 0 && index < 2 && IceUtil.isItemIce(stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return false;
    }

    @Override
    protected Component m_6820_() {
        return new TextComponent("Ice Container");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return null;
    }

    //container level, position, old content, new content, flags and priority
    //with flags == 2 and priority = 512, it will trigger common render updates
    protected void readyForUpdate() {
        this.f_58857_.markAndNotifyBlock(this.m_58899_(), this.f_58857_.m_46745_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), 2, 512);
        this.m_6596_();
    }

    public Packet m_183216_(){
        return getUpdatePacket();
    }
}
