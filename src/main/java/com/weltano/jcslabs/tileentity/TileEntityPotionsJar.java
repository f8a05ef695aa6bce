/*
 * Block entity for a jar whose single slot, the field potion, holds either potions or
 * Items.f_42329_. fill and drain are the entry points for adding and taking items. Changes go
 * through m_6836_ or m_7407_, or through a direct count increase in fill, and readyForUpdate
 * follows each one. Saving, update packets and client sync all use one tag: m_5995_ runs the
 * writer m_183515_, getUpdatePacket and m_183216_ send it, and onDataPacket hands it to the reader
 * m_142466_. For automation it offers no slots on any side, refuses m_7155_ and m_7157_, and
 * builds no menu.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;
import com.mojang.math.Vector3f;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityPotionsJar extends BaseContainerBlockEntity implements WorldlyContainer
{
    private Component name;
    /**
     * Starts as the empty stack. m_6836_ replaces it whole, while fill and m_7407_ change the
     * stored stack in place.
     */
    protected ItemStack potion = ItemStack.f_41583_;
    /**
     * Checked only when adding to a non-empty jar: the held count plus the incoming count must be
     * at most 27.
     */
    private final int capacity=27;

    public Vector3f p1, p2, p3, p4, p5, p6, p7, p8;

    public int lastCapacity = 0;
    public long lastRenderFinishTime = -1l;
    public float lastRenderFinishTimeOffset = 0;

    public TileEntityPotionsJar(BlockPos pos, BlockState state)
    {
        super((BlockEntityType) TileEntityInit.potions_jar.get(), pos, state);
    }

    public TileEntityPotionsJar(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super((BlockEntityType) type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) //readNBT
    {

        // Needs no key check, because m_183515_ writes StoredPotion every time, even for an empty
        // stack.
        this.potion = ItemStack.m_41712_(compound.m_128469_("StoredPotion"));

        super.m_142466_(compound);
    }

    @Override
    public void m_183515_(CompoundTag compound) //writeNBT
    {
        compound.m_128365_("StoredPotion", potion.m_41739_(new CompoundTag()));
        super.m_183515_(compound);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        super.onDataPacket(net, pkt);
        // Loads the tag built by m_5995_, so the client's potion matches the server's after each
        // update packet.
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

    @Override
    public void m_58638_(Component name)
    {
        this.name = name;
    }

    @Override
    public Component m_7755_()
    {
        // When no custom name was set through m_58638_, this falls back to the fixed "Potion Jar"
        // text from m_6820_.
        return this.name != null ? this.name : this.m_6820_();
    }

    @Override
    public Component m_5446_()
    {
        return this.m_7755_();
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * Returns true when the stack was taken in. The argument is never shrunk here, so the caller
     * must remove what was used. An empty jar takes the whole stack through m_6836_. A non-empty
     * jar only grows when the contents match and the sum fits: 25 held plus 3 offered is 28, which
     * is above 27, so nothing is added and the result is false.
     */
    public boolean fill(ItemStack stack){
        if (stack.m_41720_() instanceof PotionItem) {
            if (potion.m_41619_()) {
                m_6836_(0, stack);
                readyForUpdate();
                f_58857_.m_7785_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), SoundEvents.f_11772_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
                return true;
            } else if (PotionUtils.m_43579_(potion).equals(PotionUtils.m_43579_(stack))) {
                if (potion.m_41613_() + stack.m_41613_() <= capacity) {
                    potion.m_41769_(stack.m_41613_());
                    readyForUpdate();
                    f_58857_.m_7785_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), SoundEvents.f_11772_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
                    return true;
                }
            }
        } else if (stack.m_150930_(Items.f_42329_)) {
            if (potion.m_41619_()) {
                m_6836_(0, stack);
                readyForUpdate();
                return true;
            } else if (potion.m_150930_(Items.f_42329_)) {
                if (potion.m_41613_() + stack.m_41613_() <= capacity) {
                    potion.m_41769_(stack.m_41613_());
                    readyForUpdate();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives back one unit, or null when nothing is removed. If the jar holds Items.f_42329_, the
     * unit comes out whatever stack is passed. Otherwise a unit comes out only for an
     * Items.f_42590_ argument, along with a sound at pitch 1.3.
     */
    public ItemStack drain(ItemStack stack){
        if(!m_7983_() && potion.m_150930_(Items.f_42329_)){
            ItemStack s = m_7407_(0, 1);
            return s;
        }else if(stack.m_150930_(Items.f_42590_) && !m_7983_()){
            f_58857_.m_7785_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), SoundEvents.f_11772_, SoundSource.BLOCKS, 1.0F, 1.3F, false);
            ItemStack s = m_7407_(0, 1);
            return s;
        }
        return null;
    }

    public int getAmount()
    {
        return potion.m_41613_();
    }

    @Override
    public int m_6643_()//getSizeInventory
    {
        return 1;
    }


    @Override
    public boolean m_7983_()//isEmpty
    {
        return potion.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int index)//getStackInSlot
    {
        return potion;
    }

    @Override
    public ItemStack m_7407_(int index, int count) //decrStackSize
    {
        // Index is ignored because the jar has only one slot. The result of m_41620_ on the stored
        // stack is returned as the removed part.
        ItemStack removed = potion.m_41620_(count);
        readyForUpdate();
        return removed;
    }

    @Override
    public ItemStack m_8016_(int index) {
        return null;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        // Index is ignored, and the slot is replaced by m_41777_ of the argument.
        potion = stack.m_41777_();
        readyForUpdate();
    }

    @Override
    public boolean m_6542_(Player player) //isUsableByPlayer
    {
        return false;
    }

    @Override
    public void m_6211_() //clear
    {

    }



    @Override
    public int[] m_7071_(Direction side) {
        // Every side gets an empty array, so WorldlyContainer access finds no slot to use.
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

    @Override
    protected Component m_6820_() {
        return new TextComponent("Potion Jar");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return null;
    }

    protected void readyForUpdate()
    {
        // Needs the entity to be placed in a level, because f_58857_ is dereferenced. The current
        // state is passed as both the old and the new state, with flags 2 and a limit of 512, and
        // then m_6596_ is called.
        this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
        this.m_6596_();
    }

    @Override
    public Packet m_183216_() {
        // Returns the same packet that getUpdatePacket builds, carrying the full m_5995_ tag.
        return this.getUpdatePacket();
    }
}
