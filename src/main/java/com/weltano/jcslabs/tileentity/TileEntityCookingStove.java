/*
 * Stove block entity that burns fuel from its one extra stack and, while lit, cooks one of five
 * raw items into its paired result over 200 ticks. Each server tick runs the superclass tick, then
 * the door animation, the cook timer, fuel handling and automatic pulling, and finally particles.
 * The door animation opens while pulls are pending or just after food is taken out, and closes
 * otherwise. The openDoor and burnTime fields are saved with the block, and only a
 * TileEntityCookingSupplyPlate is accepted as a source of raw items.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.blocks.BlockCookingMachine;
import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.util.VoxelHelper;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

public class TileEntityCookingStove extends TileEntityCookingMachine{
    // Raw items and their cooked results, matched by index
    private static ArrayList<Item> validItems = new ArrayList<>();
    private static ArrayList<Item> results = new ArrayList<>();

    /**
     * Set when food is taken out, and cleared in serverTick once the door animation reaches 30.
     */
    private boolean openDoor = false;
    /**
     * Ticks left on the current fuel item; the stove counts as burning while this is above zero.
     */
    private int burnTime = 0;

    static {
        // Index i of validItems pairs with index i of results, so both five-entry lists must stay
        // in matching order.
        validItems.add(Items.f_42620_);
        validItems.add(Items.f_41910_);
        validItems.add(Items.f_42581_);
        validItems.add(Items.f_42526_);

        validItems.add(Items.f_42697_);
        results.add(Items.f_42674_);
        results.add(Items.f_42576_);
        results.add(Items.f_42582_);
        results.add(Items.f_42530_);
        results.add(Items.f_42698_);
    }

    public TileEntityCookingStove(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }

    public TileEntityCookingStove(BlockPos pos, BlockState state) {
        super(TileEntityInit.cooking_stove.get(), pos, state);
    }

    @Override
    public void serverTick() {
        super.serverTick();

        if(pullStates.size() > 0 || openDoor){
            // lastAnimationTickTime keeps the previous tick's value. The counter climbs by one per
            // tick to a cap of 30 while opening. Clearing openDoor at 30 lets it fall back by one
            // per tick to 0 once no pulls are pending, so a single take-out runs 30 ticks up and
            // then 30 down.
            lastAnimationTickTime = animationTickTime;
            animationTickTime = Math.min(animationTickTime+1, 30);
            if(animationTickTime == 30){
                openDoor = false;
            }
        }else{
            lastAnimationTickTime = animationTickTime;
            animationTickTime = Math.max(animationTickTime-1, 0);
        }

        // Progress advances only while burning; if fuel runs out mid-cycle, actionTickTime is kept
        // and resumes once the stove relights. Unlike the pan, an empty result stack leaves the
        // raw food in place.
        if(food.size() > 0 && isItemStackValidForMachine(food.get(0)) && isBurning()){
            actionTickTime++;
            if(actionTickTime == 200) {
                actionTickTime = 0;

                if(!m_7983_() && !getItems().get(0).m_41619_()){
                    if(validItems.indexOf(food.get(0).m_41720_()) != -1){
                        ItemStack itemstack = new ItemStack(results.get(validItems.indexOf(food.get(0).m_41720_())));
                        if(!itemstack.m_41619_()){
                            food.clear();
                            food.add(itemstack);
                        }
                    }
                }
                updateLandingPathes();
                readyForUpdate();
            }
        }

        if(!f_58857_.f_46443_){
            boolean wasBurning = this.isBurning();

            // New fuel is loaded only on a tick that starts with burnTime at 0. This step runs
            // after the cooking check, so each change of fuel costs one tick without cooking. A
            // stack with no burn time leaves burnTime at 0 and is not consumed.
            if (burnTime > 0) {
                --burnTime;
            }else if (!additionalStacks.get(0).m_41619_() && additionalStacks.get(0).m_41613_() > 0) {
                    burnTime = ForgeHooks.getBurnTime(additionalStacks.get(0), RecipeType.f_44111_);
                    if (burnTime > 0) {
                        additionalStacks.get(0).m_41774_(1);
                    }
                }

            // Any switch between lit and unlit triggers readyForUpdate.
            if (wasBurning != this.isBurning()) {
                readyForUpdate();
            }


            // As in the pan, at a 2% chance per tick raw items are tried in list order until one
            // pull succeeds.
            if(food.size() == 0 && pullStates.size() == 0){
                if(Math.random() < 0.02){
                    // Try each valid item until one can be pulled
                    boolean flagPull = false;
                    for(int i = 0; i < validItems.size() && !flagPull; i++){
                        flagPull = pullItem(validItems.get(i));
                    }
                }
            }
        }

        // This part has no side check. At 50% per tick it emits a f_123744_ particle at (8,9,8),
        // and while a cycle is in progress it adds three f_123762_ particles along one edge chosen
        // by facing.
        if(Math.random() < 0.5) {
            spawnParticles(ParticleTypes.f_123744_, f_58857_, m_58899_(), 8, 9, 8);
            if (actionTickTime > 0) {
                int rot = VoxelHelper.rotationFromFacing(m_58904_().m_8055_(m_58899_()).m_61143_(BlockCookingMachine.FACING));
                // Rot 0 places the three particles at x 1, z 10 to 12, and each other case moves
                // the line to another edge. Any rot value other than 0, 90, 180 or 270 adds none.
                switch (rot) {
                    case 0:
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 1, 13, 10);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 1, 13, 11);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 1, 13, 12);
                        break;
                    case 90:
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 10, 13, 15);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 11, 13, 15);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 12, 13, 15);
                        break;
                    case 180:
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 15, 13, 4);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 15, 13, 5);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 15, 13, 6);
                        break;
                    case 270:
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 4, 13, 1);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 5, 13, 1);
                        spawnParticles(ParticleTypes.f_123762_, f_58857_, m_58899_(), 6, 13, 1);
                        break;
                }
            }
        }
    }

    /**
     * True when Forge reports a positive burn time under the same recipe type the tick uses to
     * load fuel.
     */
    public static boolean isFuel(ItemStack stack) {
        return ForgeHooks.getBurnTime(stack, RecipeType.f_44111_) > 0;
    }

    protected boolean isBurning() {
        return this.burnTime > 0;
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        // Writes openDoor and burnTime under keys of the same names before the superclass data;
        // m_142466_ reads the same keys back.
        compound.m_128379_("openDoor", openDoor);
        compound.m_128405_("burnTime", this.burnTime);
        super.m_183515_(compound);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        this.openDoor = compound.m_128471_("openDoor");
        this.burnTime = compound.m_128451_("burnTime");
        super.m_142466_(compound);
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player) {
        // Supplies no menu for the stove.
        return null;
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        // Taking from a slot whose index is below the current food count starts the door animation
        // before the removal is delegated.
        if(index < food.size()) {
            openDoor = true;
        }
        return super.m_7407_(index, count);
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
        return 1;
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
    public float getFoodStackHeight() {
        // 0.4375 is 7/16 of a block; getBezierP uses it as the height of the curve's control
        // point.
        return 0.4375f;
    }

    @Override
    public double[] getBezierP(double[] sourcePos, BlockPos targetPos) {
        // Places the control point halfway between source and target in x and z, at this block's y
        // plus the food stack height. For example, source x 10.5 and target x 14 give 10.5 + 3.5/2
        // = 12.25.
        return new double[]{sourcePos[0] + (targetPos.m_123341_()-sourcePos[0])/2,
                m_58899_().m_123342_()+getFoodStackHeight()
                , sourcePos[2] + (targetPos.m_123343_()-sourcePos[2])/2};
    }

    @Override
    public boolean canPullOut(Item item) {
        // As in the pan, this is false only for the raw items.
        return !validItems.contains(item);
    }
}
