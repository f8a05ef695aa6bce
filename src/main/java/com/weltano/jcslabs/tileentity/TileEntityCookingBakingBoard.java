/*
 * Extends TileEntityCookingMachine. It accepts only TileEntityCookingSupplyPlate as a supplier and
 * only Items.f_42405_ as input, up to three stacks. After 40 ticks it replaces the three with a
 * single Items.f_42406_ stack, which may be pulled out while the inputs may not. The food slots
 * use three offsets spaced 0.1 apart along the first axis.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityCookingBakingBoard extends TileEntityCookingMachine
{
	public TileEntityCookingBakingBoard(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
		super(typeIn, pos, state);
	}
	public TileEntityCookingBakingBoard(BlockPos pos, BlockState state) {
		super(TileEntityInit.cooking_baking_board.get(),pos,state);
	}
	
	@Override
	public void serverTick() {
		super.serverTick();
		if (food.size()==3)
		{
			// The counter runs only while exactly three stacks are held, and reaching 40 swaps
			// them for the finished stack.
			this.actionTickTime++;
			if (this.actionTickTime==40)
			{
				this.actionTickTime=0;
				this.food.clear();
				this.food.add(new ItemStack(Items.f_42406_,1));
				this.updateLandingPathes();
				this.readyForUpdate();
			}
			// Because the increment comes before both tests, counts 31 to 39 each spawn two
			// particles, while count 40 is reset to 0 before this test. One batch therefore spawns
			// 18 particles. x and z are 8 plus a uniform value in [-3,3), and y is 2.
			if (this.actionTickTime>30)
			{
				Random rnd=new Random();
				for(int i=0;i<2;i++) {
					spawnParticles(ParticleTypes.f_123744_,m_58904_(),m_58899_(),8+(rnd.nextDouble()*6-3),2,8+(rnd.nextDouble()*6-3));
				}
			}
		}
		else if (this.food.size()+this.pullStates.size()<3&&!(this.food.size()>0&&this.food.get(0).m_41720_().equals(Items.f_42406_)))
		{
			// Pulls continue while food plus pullStates entries number under three, so 1 held and
			// 1 in pullStates allows one more. They stop while the finished stack sits in slot 0.
			// Each pull happens only where f_46443_ is false, with a 0.1 chance per tick, which
			// gives about one attempt every ten ticks.
			if (!this.f_58857_.f_46443_&&Math.random()<0.1) 
				this.pullItem(Items.f_42405_);
		}
	}
	
	@Override
	public boolean isValidSupplier(BaseContainerBlockEntity tile) {
		return tile instanceof TileEntityCookingSupplyPlate;
	}
	
	@Override
	public boolean isItemStackValidForMachine(ItemStack stack) {
		return stack.m_41720_().equals(Items.f_42405_)&&!(this.food.size()>0&&this.food.get(0).m_41720_().equals(Items.f_42406_));
	}
	
	@Override
	public int getAdditionalStacksSize() {
		return 0;
	}
	@Override
	public int getFoodStackSize() {
		return 3;
	}
	@Override
	public float[][] getOffsets() {
		return new float[][] {{0f,0f},{0.1f,0f},{0.2f,0f}};
	}
	@Override
	public boolean canPullOut(Item item) {
		return !item.equals(Items.f_42405_);
	}
	

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory player)
	{
		return null;
	}
	
}
