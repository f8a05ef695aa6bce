/*
 * Pan block entity that turns a single raw item into its paired cooked item after 160 ticks, but
 * only while a cooking stove block sits directly below it. Each server tick runs the superclass
 * tick first, then advances the cook timer, emits particles and swaps the food stack in place.
 * When the pan is empty and has no pending pulls, it sometimes pulls a raw item, and it accepts
 * only a TileEntityCookingSupplyPlate as the source.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.TileEntityInit;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityCookingPan extends TileEntityCookingMachine{
    // Raw items and their cooked results, matched by index
    private static ArrayList<Item> validItems = new ArrayList<>();
    private static ArrayList<Item> results = new ArrayList<>();

    static {
        // The raw item at index i of validItems cooks into entry i of results, so both lists must
        // be extended together in matching order.
        validItems.add(Items.f_42579_);
        validItems.add(Items.f_42658_);
        validItems.add(Items.f_42485_);
        validItems.add(Items.f_42527_);
        results.add(Items.f_42580_);
        results.add(Items.f_42659_);
        results.add(Items.f_42486_);
        results.add(Items.f_42531_);
    }

    public TileEntityCookingPan(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }

    public TileEntityCookingPan(BlockPos pos, BlockState state) {
        super(TileEntityInit.cooking_pan.get(), pos, state);
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player) {
        // Supplies no menu for the pan.
        return null;
    }

    @Override
    public void serverTick() {
        super.serverTick();
        // Needs exactly one food stack holding a raw item and the cooking stove at offset
        // (0,-1,0); otherwise actionTickTime neither advances nor resets.
        if(food.size() == 1 && isItemStackValidForMachine(food.get(0)) &&
                m_58904_().m_8055_(m_58899_().m_142082_(0,-1,0)).m_60734_().equals(BlockInit.cooking_stove.get())){
            actionTickTime++;
            Random rnd = new Random();

            // Runs once per started 64 ticks: one particle attempt at actionTickTime 1-64, two at
            // 65-128 and three at 129-160, each at 50%. Each particle's x and z fall between 6 and
            // 10, and y rises from 2 to 5 during ticks 50-120.
            for(int i = 0; i < actionTickTime; i+=64){
                if(Math.random() < 0.5){
                    spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 8.0 + ( rnd.nextDouble() * 4.0 - 2.0 ) , 2 + ((actionTickTime >= 50 && actionTickTime <= 120) ? 3 : 0), 8.0 + ( rnd.nextDouble() * 4.0 - 2.0 ));
                }
            }

            // At tick 160 both counters reset and the raw stack becomes a new stack of its paired
            // result; if that stack is empty, the raw food is dropped at the block centre instead.
            if(!f_58857_.f_46443_ && actionTickTime == 160) {
                actionTickTime = 0;
                animationTickTime = 0;

                if(!m_7983_() && !getItems().get(0).m_41619_()) {
                    if(validItems.indexOf(food.get(0).m_41720_()) != -1){
                        ItemStack itemstack = new ItemStack(results.get(validItems.indexOf(food.get(0).m_41720_())));
                        if(!itemstack.m_41619_()){
                            food.clear();
                            food.add(itemstack);
                        }else{
                            Containers.m_18992_(m_58904_(), m_58899_().m_123341_()+0.5, m_58899_().m_123342_()+0.5,
                                    m_58899_().m_123343_()+0.5, food.get(0));
                            food.clear();
                        }
                    }
                }
                // These run after every finished cycle, even when nothing was converted.
                updateLandingPathes();
                readyForUpdate();
            }

            // Moves only for the 71 ticks from 50 through 120 of each cycle.
            if(actionTickTime >= 50 && actionTickTime <= 120){
                animationTickTime++;
            }
        }
        if(!f_58857_.f_46443_ && food.size() == 0 && pullStates.size() == 0){
            if(Math.random() < 0.02){
                // Try each valid item until one can be pulled
                boolean flagPull = false;
                // At a 2% chance per tick, raw items are tried in list order, stopping at the
                // first successful pull.
                for(int i = 0; i < validItems.size() && !flagPull; i++){
                    flagPull = pullItem(validItems.get(i));
                }
            }
        }
    }

    @Override
    public boolean isValidSupplier(BaseContainerBlockEntity tile) {
        return tile instanceof TileEntityCookingSupplyPlate;
    }

    @Override
    public boolean isItemStackValidForMachine(ItemStack stack) {
        return validItems.contains(stack.m_41720_());
    }

    @Override
    public int getAdditionalStacksSize() {
        return 0;
    }

    @Override
    public int getFoodStackSize() {
        return 1;
    }

    @Override
    public float[][] getOffsets() {
        return new float[][]{{0f,0f},{0.1f,0f},{0.2f,0f}};
    }

    @Override
    public boolean canPullOut(Item item) {
        return !validItems.contains(item);
    }
}
