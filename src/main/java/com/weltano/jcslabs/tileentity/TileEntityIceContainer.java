/*
 * Holds two ice slots of up to 48 items each, and mirrors each slot's count in a 3x4 grid of
 * integer levels that callers read through getScoopsVisually. Count changes made through
 * addToSlot, m_7407_ and m_6836_ adjust that grid one unit at a time through addScoopVisually or
 * removeScoopVisually. Each of those methods then calls readyForUpdate to notify the level.
 * m_183515_ writes the slots and every grid cell to a tag and m_142466_ reads them back; the same
 * tag travels in the update packet, so the client's grid matches the server's. Only the top face
 * exposes the slots, and only for stacks IceUtil.isItemIce accepts.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.util.IceUtil;

import java.util.ArrayList;
import java.util.Random;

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
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityIceContainer extends BaseContainerBlockEntity implements WorldlyContainer {

    private Component name;
    /**
     * getSlotsCount() is static so that it can size this list during field initialization; fills
     * must hold the same number of grids, because the load, save and visual loops index both lists
     * by the same slot number.
     */
    private NonNullList<ItemStack> slots = NonNullList.m_122780_(getSlotsCount(), ItemStack.f_41583_);

    //visual representation of the content, essentially each of the box scoops
    private ArrayList<int[][]> fills = new ArrayList<>();

    /**
     * Builds one 3x4 grid per slot with every cell at level 0, so fills.get(i) is valid for each
     * slot before any load or add. m_142466_ later overwrites these arrays in place instead of
     * replacing them.
     */
    public TileEntityIceContainer(BlockPos pos, BlockState state) {
        super(TileEntityInit.ice_container.get(), pos, state);

        for(int i = 0; i < getSlotsCount(); i++) {
            int[][] fill = new int[3][4];
            for (int j = 0; j < fill.length; j++) {
                for (int k = 0; k < fill[j].length; k++) {
                    fill[j][k] = 0;
                }
            }
            fills.add(fill);
        }
    }

    /**
     * Returns how many items were taken in. For an empty slot, the caller's stack object is
     * trimmed to the box capacity and stored as given, not copied. A slot whose m_41720_ matches
     * and is below capacity grows up to capacity: a slot at 40 plus a stack of 16 gives min(48,
     * 56) = 48, returns 8 and adds 8 grid units. Any other case returns 0 and changes nothing.
     */
    public int addToSlot(int index, ItemStack stack) {
        if(slots.get(index).m_41619_()) {
            stack.m_41764_(Math.min(getBoxCapacity(), stack.m_41613_()));
            slots.set(index, stack);

            addScoopVisually(index, stack.m_41613_());
            readyForUpdate();
            return stack.m_41613_();
        }
        else if(slots.get(index).m_41720_() == stack.m_41720_() && slots.get(index).m_41613_() < getBoxCapacity()) {
            int prevCount = slots.get(index).m_41613_();
            int newCount = Math.min(getBoxCapacity(), prevCount + stack.m_41613_());
            slots.get(index).m_41764_(newCount);

            addScoopVisually(index, newCount - prevCount);
            readyForUpdate();
            return newCount - prevCount;
        }

        return 0;
    }

    /**
     * Adds count units one by one, each to the currently lowest cell; 12 units on an empty grid
     * raise every cell to level 1.
     */
    private void addScoopVisually(int index, int count) {
        int[][] fill = fills.get(index);

        for(int i = 0; i < count; i++) {
            int[] fillIndex = getIndexForScoopAdding(index);
            fill[fillIndex[0]][fillIndex[1]]++;
        }
    }

    /**
     * Scans all 12 cells from a random start, wrapping around, and keeps the first cell with a
     * strictly lower level, so ties go to whichever cell the random start reaches first. Because
     * min starts at 5, a cell at level 5 or more is never chosen, and {0,0} comes back if all are
     * that high. With 48 items over 12 cells, even filling tops out at level 4.
     */
    private int[] getIndexForScoopAdding(int index) {
        int[][] fill = fills.get(index);
        int min = 5;
        int[] minIndex = {0, 0};

        // The start is in 0..11; cell / 4 gives the row and cell % 4 the column, so cell 7 is row
        // 1, column 3.
        int start = (int) (Math.random() * 3 * 4);

        for(int offset = 0; offset < 3 * 4; offset++) {
            int cell = (start + offset) % (3 * 4);
            int row = cell / 4;
            int column = cell % 4;
            if (fill[row][column] < min) {
                min = fill[row][column];
                minIndex[0] = row;
                minIndex[1] = column;
            }
        }

        return minIndex;
    }

    /**
     * Clamps count to what the slot holds, takes that many off through m_41620_ and lowers the
     * grid by the same number. Asking for 10 from a slot of 4 returns 4 items and removes 4 units.
     */
    @Override
    public ItemStack m_7407_(int index, int count) {
        count = Math.min(slots.get(index).m_41613_(), count);
        ItemStack ret = slots.get(index).m_41620_(count);

        removeScoopVisually(index, count);
        readyForUpdate();
        return ret;
    }

    private void removeScoopVisually(int index, int count) {
        int[][] fill = fills.get(index);

        for(int i = 0; i < count; i++) {
            int[] fillIndex = getIndexForScoopRemoving(index);
            fill[fillIndex[0]][fillIndex[1]]--;
        }
    }

    /**
     * A cell qualifies when its level is nonzero and no neighbour inside the grid is exactly one
     * level higher. Up to three Gaussian-biased random picks are tried first, then a row-major
     * scan. If nothing qualifies, a message is printed and {0,0} is returned.
     */
    private int[] getIndexForScoopRemoving(int index) {
        //the idea is to get a top-most near the edges scoop and that can actually be removed
        //the easiest is to get one from random top-most scoop, through that is just hoping for the best
        int[][] fill = fills.get(index);
        Random rand = new Random();

        //try to get random index first
        for(int i = 0; i < 3; i++) {
            // nextGaussian(0, sqrt(0.2)) has a standard deviation of about 0.447; halving it and
            // adding 0.5 centres it on 0.5, so after scaling by 3 and clamping to 0..2 the middle
            // row is the most likely. A sample of 0.4 gives (0.2 + 0.5) * 3 = 2.1, which is row 2.
            int row = (int) Math.min(3 - 1, Math.max(0, (rand.nextGaussian(0, Math.sqrt(0.2)) / 2d + 0.5d) * 3));
            // Same mapping over 4 columns, clamped to 0..3; a sample of -0.6 gives (-0.3 + 0.5) *
            // 4 = 0.8, which is column 0.
            int column = (int) Math.min(4 - 1, Math.max(0, (rand.nextGaussian(0, Math.sqrt(0.2)) / 2d + 0.5d) * 4));
            int level = fill[row][column];

            if((level != 0)
                    && (row <= 0 || fill[row - 1][column] - level != 1)
                    && (row >= 3 - 1 || fill[row + 1][column] - level != 1)
                    && (column <= 0 || fill[row][column - 1] - level != 1)
                    && (column >= 4 - 1 || fill[row][column + 1] - level != 1)) {
                return new int[]{row, column};
            }
        }

        //then linear search for the scoop
        for(int row = 0; row < 3; row++) {
            for(int column = 0; column < 4; column++) {
                int level = fill[row][column];
                if((level != 0)
                        && (row <= 0 || fill[row - 1][column] - level != 1)
                        && (row >= 3 - 1 || fill[row + 1][column] - level != 1)
                        && (column <= 0 || fill[row][column - 1] - level != 1)
                        && (column >= 4 - 1 || fill[row][column + 1] - level != 1)) {
                    return new int[] {row, column};
                }
            }
        }

        System.out.println("Not found anything to remove (how??)!");
        return new int[]{0, 0};
    }

    /**
     * Returns the stored array itself, so the caller sees later changes, and any write goes
     * straight into this entity's state.
     */
    public int[][] getScoopsVisually(int index) {
        return fills.get(index);
    }



    /**
     * Rebuilds the slots from the tag, then fills each existing grid cell from its key. The key
     * names must match those m_183515_ writes. onDataPacket also runs this method on the client.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        slots = NonNullList.m_122780_(getSlotsCount(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, slots);

        for(int i = 0; i < getSlotsCount(); i++) {
            int[][] fill = fills.get(i);
            for(int j = 0; j < fill.length; j++) {
                for(int k = 0; k < fill[j].length; k++) {
                    // Slot 1, row 2, column 3 reads key fill_1_2_3; 2 slots × 3 × 4 gives 24 keys.
                    fill[j][k] = tag.m_128451_("fill_" + i + "_" + j + "_" + k);
                }
            }
        }

        super.m_142466_(tag);
    }

    /**
     * m_5995_ reuses this method, so the update packet carries the slots and all 24 grid values
     * too.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        ContainerHelper.m_18973_(tag, slots);

        for(int i = 0; i < getSlotsCount(); i++) {
            int[][] fill = fills.get(i);
            for(int j = 0; j < fill.length; j++) {
                for(int k = 0; k < fill[j].length; k++) {
                    tag.m_128405_("fill_" + i + "_" + j + "_" + k, fill[j][k]);
                }
            }
        }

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
        // The lambda ignores its argument and builds the tag from m_5995_, which is the same full
        // save used for storage.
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
        // Falls back to the fixed text from m_6820_ when no custom name has been set.
        return this.name != null ? this.name : this.m_6820_();
    }

    @Override
    public Component m_5446_()
    {
        return this.m_7755_();
    }

    protected static int getSlotsCount() {
        return 2;
    }

    protected int getBoxCapacity() {
        // 48 per slot, which means 4 levels per cell when spread evenly over the 12 grid cells.
        return 16 * 3;
    }


    @Override
    public int m_6643_() {
        return getSlotsCount();
    }

    /**
     * True only if every slot reports m_41619_; the loop stops at the first slot that does not.
     */
    @Override
    public boolean m_7983_() {
        boolean isEmpty = true;
        for(int i = 0; i < slots.size(); i++) {
            if(!slots.get(i).m_41619_()) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return slots.get(index);
    }

    @Override
    public ItemStack m_8016_(int index) {
        //TODO: remove visually
        return slots.get(index).m_41620_(slots.get(index).m_41613_());
    }

    /**
     * Stores the result of stack.m_41777_() rather than the passed object, then shifts the grid by
     * the count difference. Going from 10 to 14 adds 4 units and going from 14 to 10 removes 4.
     * Equal counts pass 0 to removeScoopVisually, which then does nothing.
     */
    @Override
    public void m_6836_(int index, ItemStack stack) {
        int prevCount = slots.get(index).m_41613_();
        slots.set(index, stack.m_41777_());
        int newCount = slots.get(index).m_41613_();
        if(newCount > prevCount)
            addScoopVisually(index, newCount - prevCount);
        else
            removeScoopVisually(index, prevCount - newCount);

        readyForUpdate();
    }

    @Override
    public boolean m_6542_(Player player) {
        return false;
    }

    @Override
    public void m_6211_() {
        for(int i = 0; i < slots.size(); i++) {
            slots.get(i).m_41764_(0);
        }
    }

    /**
     * Only the top face exposes slots 0 and 1; other faces get an empty array.
     */
    @Override
    public int[] m_7071_(Direction direction) {
        if(direction == Direction.UP)
            return new int[]{0, 1};
        else
            return new int[0];
    }

    /**
     * Accepts insertion only from above, into index 0 or 1, for stacks IceUtil.isItemIce approves;
     * m_7157_ refuses extraction through every face.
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
        // The same block state is passed as both old and new, so the state is left as it is while
        // markAndNotifyBlock sends the notification; m_6596_ is then called on this entity.
        this.f_58857_.markAndNotifyBlock(this.m_58899_(), this.f_58857_.m_46745_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), 2, 512);
        this.m_6596_();
    }

    /**
     * Returns the packet from getUpdatePacket, whose tag onDataPacket loads on the client.
     */
    public Packet m_183216_(){
        return getUpdatePacket();
    }
}
