/*
 * Brews potions in place. setIngredient and fillWithFluid change an ingredient stack and a
 * one-entry fluid list, and serverTick drives tick. tick counts brewTime down from 400, and when
 * it reaches zero while a Forge brewing recipe still matches, it runs brewPotions to convert the
 * fluid and use up the ingredient. State goes into a tag with BrewTime, ingredient and fluid
 * entries and is sent through getUpdatePacket. onDataPacket reloads that tag, clears startSinking
 * and recomputes red, green and blue from the fluid. The generic container methods report zero
 * slots and take no part in moving items.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import java.awt.Color;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public class TileEntityBrewingCauldron extends BaseContainerBlockEntity implements WorldlyContainer
{
	private ItemStack ingredient=ItemStack.f_41583_;
	/**
	 * 0 means idle; any other value is the number of ticks left in the current brew, counting down
	 * from 400.
	 */
	private int brewTime;
	private NonNullList<ItemStack> fluid=NonNullList.m_122780_(1, ItemStack.f_41583_);
	/**
	 * -1 is the value set on every received data packet.
	 */
	public long startSinking=-1;
	public float startSinkingOffset=0.0F;
	/**
	 * Fluid colour channels in the range 0..1, computed only in onDataPacket.
	 */
	public float red,green,blue;
	
	
	public TileEntityBrewingCauldron(BlockPos pos, BlockState state) {
		super(TileEntityInit.brewing_cauldron.get(),pos,state);
	}
	private TileEntityBrewingCauldron(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type,pos,state);
	}

	protected Component m_6820_()
	{
		return new TranslatableComponent("container.brewing");
	}

	public int getSizeInventory()
	{
		return 1;
	}

	public boolean m_7983_()
	{
		return this.ingredient.m_41619_();
	}

	public int getBrewTime()
	{
		return this.brewTime;
	}

	public ItemStack getFluid()
	{
		return this.fluid.get(0);
	}

	public ItemStack getIngredient()
	{
		return this.ingredient;
	}

	public void setIngredient(ItemStack ingredient)
	{
		// The given stack object itself is stored, so the m_41774_(1) in brewPotions later changes
		// the caller's stack.
		this.ingredient=ingredient;
		this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
		m_6596_();
	}

	@Override
	public void onDataPacket(net.minecraft.network.Connection connection, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt) {
		super.onDataPacket(connection, pkt);
		this.m_142466_(pkt.m_131708_());
		
		this.startSinking=-1;
		
		// java.awt.Color reads the int from PotionUtils.m_43575_ as 0xRRGGBB and ignores the
		// higher bits. For example, 0x408020 gives red 64/255≈0.25, green 128/255≈0.50 and blue
		// 32/255≈0.13.
		Color clr=new Color(PotionUtils.m_43575_(getFluid()));
		this.red=clr.getRed()/255f;
		this.green=clr.getGreen()/255f;
		this.blue=clr.getBlue()/255f;
	}
	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() 
	{
		return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.m_195642_(this, $->m_5995_());
	}
	@Override
    public net.minecraft.nbt.CompoundTag m_5995_() {
		net.minecraft.nbt.CompoundTag nbt = new net.minecraft.nbt.CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }
	public void fillWithFluid(ItemStack fluid)
	{
		this.fluid=NonNullList.m_122780_(1, ItemStack.f_41583_);
		this.fluid.set(0, fluid);
		this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
		m_6596_();
	}
	
	public static void serverTick(Level world, BlockPos pos, BlockState state, TileEntityBrewingCauldron tile) {
		tile.tick();
	}
	
	/**
	 * Counts down the brew time and brews once it reaches zero.
	 */
	public void tick()
	{
		boolean canBrew=this.canBrew();
		boolean brewing=this.brewTime>0;

		// canBrew is read once at the top, before anything changes. When idle with a matching
		// recipe, brewTime becomes 400, and each later tick lowers it. The tick that takes it from
		// 1 to 0 brews if the recipe still matches. If the recipe stops matching at any point,
		// brewTime drops to 0 and the brew is abandoned. After a brew the count stays 0 until the
		// next tick, which restarts at 400 if a recipe still matches.
		if(brewing)
		{
			--this.brewTime;
			boolean finished=this.brewTime==0;

			if (finished&&canBrew)
			{
				this.brewPotions();
				m_6596_();
			}
			else if(!canBrew)
			{
				this.brewTime=0;
				m_6596_();
			}
		}
		else if(canBrew)
		{
			this.brewTime=400;
			this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
			m_6596_();
		}
	}

	private boolean canBrew()
	{
		// A non-empty ingredient (m_41619_ false) is judged by BrewingRecipeRegistry.hasOutput on
		// the fluid and the ingredient; an empty one gives false.
		if(!this.ingredient.m_41619_())
		{
			return BrewingRecipeRegistry.hasOutput(this.fluid.get(0), this.ingredient);
		}
		else if (this.ingredient.m_41619_())
		{
			return false;
		}
		else if (!PotionBrewing.m_43506_(this.ingredient))
		{
			return false;
		}
		else if(!this.fluid.isEmpty()&&PotionBrewing.m_43508_(this.fluid.get(0), this.ingredient))
		{
			return true;
		}
		else
			return false;
	}

	/**
	 * Brew the potions and decrease the ingredient stack size by 1.
	 */
	private void brewPotions()
	{
		// A true result from onPotionAttemptBrew ends the brew before anything changes: no
		// ingredient is used and this method sends no notification.
		if(net.minecraftforge.event.ForgeEventFactory.onPotionAttemptBrew(this.fluid))
		{
			return;
		}

		// Forge brews in place in the fluid list, and {0} names slot 0 as the only input to
		// convert.
		BrewingRecipeRegistry.brewPotions(this.fluid, this.ingredient, new int[] {0});

		// Container details are read before m_41774_(1) changes the ingredient, so they describe
		// the stack that was used.
		boolean hasContainer=this.ingredient.hasContainerItem();
		ItemStack containerItem=this.ingredient.getContainerItem();
		this.ingredient.m_41774_(1);

		net.minecraftforge.event.ForgeEventFactory.onPotionBrewed(this.fluid);

		BlockPos blockpos = this.m_58899_();

		// The container item takes the ingredient's place once m_41774_ has left it m_41619_.
		// Otherwise, and only where f_46443_ is false, it is dropped at the block's integer corner
		// coordinates rather than its centre.
		if(hasContainer)
		{
			ItemStack itemstack1=containerItem;

			if(this.ingredient.m_41619_())
			{
				this.ingredient=itemstack1;
			}
			else if (!this.f_58857_.f_46443_)
			{
				Containers.m_18992_(this.f_58857_, (double)blockpos.m_123341_(), (double)blockpos.m_123342_(), (double)blockpos.m_123343_(), itemstack1);
			}
		}
		this.f_58857_.markAndNotifyBlock(m_58899_(), this.f_58857_.m_46745_(m_58899_()), m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
		m_6596_();
	}

	@Override
	public void m_142466_(net.minecraft.nbt.CompoundTag compound)
	{
		super.m_142466_(compound);
		this.ingredient=ItemStack.m_41712_(compound.m_128469_("ingredient"));
		this.brewTime=compound.m_128448_("BrewTime");
		this.fluid=NonNullList.m_122780_(1, ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound.m_128469_("fluid"), this.fluid);
	}

	@Override
	public void m_183515_(net.minecraft.nbt.CompoundTag compound)
	{
		super.m_183515_(compound);
		// Stored as a short, which holds the 0..400 range. Load reads it back with m_128448_ under
		// the same BrewTime key.
		compound.m_128376_("BrewTime", (short)this.brewTime);
		net.minecraft.nbt.CompoundTag stack=new net.minecraft.nbt.CompoundTag();
		this.ingredient.m_41739_(stack);
		compound.m_128365_("ingredient", stack);
		net.minecraft.nbt.CompoundTag fluid=new net.minecraft.nbt.CompoundTag();
		ContainerHelper.m_18973_(fluid, this.fluid);
		compound.m_128365_("fluid", fluid);
	}
	

	public boolean isUsableByPlayer(Player player)
	{
		if (this.f_58857_.m_7702_(m_58899_())!=this)
		{
			return false;
		}
		else
		{
			return !(player.m_20275_(m_58899_().m_123341_()+0.5D,m_58899_().m_123342_()+0.5D,m_58899_().m_123343_()+0.5D)>64.0D);
		}
	}

	public boolean isItemValidForSlot(int index, ItemStack stack)
	{
		if (index==3)
		{
			return BrewingRecipeRegistry.isValidIngredient(stack);
		}
		else
		{
			Item item = stack.m_41720_();
			if(index==4)
			{
				return item==Items.f_42593_;
			}
			else
			{
				return BrewingRecipeRegistry.isValidInput(stack)&&this.m_8020_(index).m_41619_();
			}
		}
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		return null;
	}

	@Override
	public ItemStack m_7407_(int index, int amount)
	{
		return null;
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory player)
	{
		return null;
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
	}

	@Override
	public int[] m_7071_(Direction side)
	{
		return new int[0];
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, Direction direction)
	{
		return false;
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction)
	{
		return false;
	}

	/**
	 * Zero slots: the brewing state lives in ingredient and fluid, outside the generic container.
	 */
	@Override
	public int m_6643_()
	{
		return 0;
	}

	@Override
	public void m_6211_()
	{
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		return null;
	}

	@Override
	public boolean m_6542_(Player player)
	{
		// Always false, unlike isUsableByPlayer, which applies the position and distance test.
		return false;
	}

	@Override
	public Packet m_183216_() {
		return getUpdatePacket();
	}
	
}
