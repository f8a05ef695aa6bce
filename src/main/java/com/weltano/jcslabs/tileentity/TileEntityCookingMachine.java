/*
 * Base block entity for a machine that keeps an ordered stack of food items plus machine-specific
 * extra stacks, and pulls single items from nearby containers along BezierPath curves. pullItem
 * checks capacity, gatherSuppliers lists candidate containers, and startPulling takes one item and
 * records its flight as a PullingState. Each tick serverTick advances those states; an item lands
 * through pushItem, or is dropped at its current point if the machine has filled meanwhile.
 * Landing targets depend on food.size() and summed item heights, so pushItem and popItem refresh
 * them through updateLandingPathes. The whole state is written to a tag that the update packet
 * carries and m_142466_ reads back, and slots are exposed through both the container methods and
 * the Forge item handler, with food slots first and extra stacks from index getFoodStackSize().
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.util.BezierPath;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Subclasses supply isValidSupplier, canPullOut, isItemStackValidForMachine and
 * getAdditionalStacksSize; the constructor calls getAdditionalStacksSize, so that method must not
 * depend on subclass instance fields.
 */
public abstract class TileEntityCookingMachine extends BaseContainerBlockEntity implements WorldlyContainer, IItemHandlerModifiable {

    /**
     * Horizontal reach, in blocks, of both the supplier scan and the render bounding box.
     */
    protected static final int supplierRange = 8;

    //the food list holds up to getFoodStackSize() items
    //the additional stacks are machine-specific extra slots
    protected ArrayList<ItemStack> food = null;
    /**
     * Reached through slot indices starting at getFoodStackSize(), not at food.size(), so slot
     * numbers of extra stacks stay fixed while food grows and shrinks.
     */
    protected NonNullList<ItemStack> additionalStacks;

    /**
     * Another machine pulls from this one only while this value is at most 0 (see pullItem).
     */
    protected int actionTickTime;
    protected int animationTickTime;
    protected int lastAnimationTickTime;

    protected ArrayList<BaseContainerBlockEntity> suppliers = new ArrayList<BaseContainerBlockEntity>();

    /**
     * Items in flight toward this machine; a state's position i in this list decides its landing
     * target, one above the stored food plus the i states before it.
     */
    protected ArrayList<PullingState> pullStates = new ArrayList<PullingState>();

    public TileEntityCookingMachine(BlockEntityType<?> typeIn, BlockPos pos, BlockState state)
    {
        super(typeIn, pos, state);
        this.food = new ArrayList<ItemStack>();
        this.additionalStacks = NonNullList.m_122780_(this.getAdditionalStacksSize(), ItemStack.f_41583_);
    }

    @Override
    public AABB getRenderBoundingBox() {
        BlockPos pos = this.m_58899_();
        // Covers supplierRange in x and z and 2 blocks in y on each side of the block position.
        return new AABB(pos.m_142082_(-supplierRange, -2, -supplierRange), pos.m_142082_(supplierRange, 2, supplierRange));
    }

    /**
     * Server-side ticker entry point
     */
    public static void serverTick(Level world, BlockPos pos, BlockState state, TileEntityCookingMachine tile)
    {
        tile.serverTick();
    }

    /**
     * Client-side ticker entry point
     */
    public static void clientTick(Level world, BlockPos pos, BlockState state, TileEntityCookingMachine tile)
    {
        tile.clientTick();
    }
    
    public void serverTick()
    {
    	// Removing an entry shifts later ones down, so i is decremented after each removal to
    	// visit the entry that moved into slot i.
    	for(int i=0;i<pullStates.size();i++)
    	{
    		// Fullness is checked before arrival, so an item that arrives once the machine is full
    		// is dropped, not pushed.
    		if(this.isFull())
    		{
    			// The drop point is the item's current point on its curve at this progress; 0.5 is
    			// added to each coordinate.
    			double[] pos = BezierPath.getPoint(pullStates.get(i).path.vertices.get(0), pullStates.get(i).path.vertices.get(1), pullStates.get(i).progress);
    			Containers.m_18992_(this.m_58904_(), pos[0]+0.5, pos[1]+0.5, pos[2]+0.5, pullStates.get(i).item);
        		pullStates.remove(i);
        		this.readyForUpdate();
        		i--;
        	}
    		else if(pullStates.get(i).getPullProgress()==1)
    		{
    			ItemStack item = pullStates.get(i).getPulledItem();
            	pullStates.remove(i);
            	this.pushItem(item);
            	i--;
    		}
    		else pullStates.get(i).update();
    	}
    }
    
    public void clientTick()
    {
    	// Runs the same loop on the client, so progress and lastProgress also advance there.
    	serverTick();
    }
    
    public boolean pullItem(Item item)
    {
    	ItemStack s = new ItemStack(item);
        // Items in flight count against capacity: with 6 stored and 2 in flight, 6+2 is not below
        // 8, so no new pull starts.
        if(!this.isFull() && isItemStackValidForMachine(s) && this.food.size()+this.pullStates.size()<this.getFoodStackSize() )
    	{
        	this.gatherSuppliers();
        	ImmutableSet set = ImmutableSet.of(item);
    		for(BaseContainerBlockEntity p : suppliers)
        	{
        		BaseContainerBlockEntity supplier = p;
        		// A supplier that is itself a cooking machine qualifies only while its action tick
        		// time is at most 0 and its canPullOut accepts the item; the first match in
        		// gatherSuppliers' scan order wins.
        		if(supplier.m_18949_((Set) set) && (!(supplier instanceof TileEntityCookingMachine) || (((TileEntityCookingMachine)supplier).getActionTickTime()<=0 && ((TileEntityCookingMachine)supplier).canPullOut(item)) ) )
        		{
        			this.startPulling(supplier, item);
        			return true;
				}
			}
    	}
    	return false;
    }
    
    private void startPulling(BaseContainerBlockEntity tile, Item item)
    {
    	// Takes one item from the first slot holding a matching, non-zero stack; if no slot
    	// matches, nothing is started.
    	for(int i=0;i<tile.m_6643_();i++)
    	{
    		ItemStack itemstack = tile.m_8020_(i);
			if(itemstack.m_41720_().equals(item) && itemstack.m_41613_()>0)
			{
				ItemStack copy = itemstack.m_41777_();
				copy.m_41764_(1);
				// The source is reduced before the flight is created, so a cooking-machine source
				// already has one item fewer when its offsets and stack height are read.
				tile.m_7407_(i, 1);
				if(tile instanceof TileEntityCookingMachine)((TileEntityCookingMachine)tile).readyForUpdate();
				else tile.m_6596_();
				// Speed is 1/(dist*20) progress per update, so a flight takes about dist*20
				// updates; at dist 5 that is 0.01 per update, 100 updates.
				double dist = Math.sqrt(tile.m_58899_().m_123331_(this.m_58899_()));
				// For a cooking-machine source, m_6643_ is its food.size(): with 3 stored and the
				// item taken from index 0, size drops to 2 and the source rotation is 2-0 = 2,
				// clamped later to 0..7.
				PullingState ps = new PullingState((float)(1/(dist*20)), copy, tile.m_58899_(), tile.m_6643_()-i, this, tile, this.pullStates.size());
				pullStates.add(ps);
				this.readyForUpdate();
				return;
			}
    	}
    }
    
    protected void gatherSuppliers()
    {
    	// Rebuilt from scratch on each call; scans x and z from -8 to 8 and y from -2 to 3, that
    	// is 17*17*6 positions, in x, then z, then y order, skipping this block's own position.
    	suppliers.clear();
    	for(int x=-supplierRange;x<=supplierRange;x++)
    	{
    		for(int z=-supplierRange;z<=supplierRange;z++)
    		{
    			for(int y=-2;y<=3;y++)
    			{
    				BlockPos pos = this.m_58899_().m_142082_(x, y, z);
    				if(!pos.equals(this.m_58899_()) && this.m_58904_().m_8055_(pos).m_155947_())
    				{
		    			BlockEntity tile = this.m_58904_().m_7702_(pos);
		    			if(tile instanceof BaseContainerBlockEntity && this.isValidSupplier((BaseContainerBlockEntity)tile))suppliers.add((BaseContainerBlockEntity) tile);
    				}
    			}
    		}
    	}
    }
    
    public abstract boolean isValidSupplier(BaseContainerBlockEntity supplier);
    
    public abstract boolean canPullOut(Item item);
    
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        super.onDataPacket(net, pkt);
        // Applies the received tag with the same reader used for loading, so client and saved
        // state are rebuilt the same way.
        this.m_142466_(pkt.m_131708_());
    }
    
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
    	// The packet carries the full tag from m_5995_, which is everything m_183515_ writes.
    	ClientboundBlockEntityDataPacket pkt = ClientboundBlockEntityDataPacket.m_195642_(this, blockEntity -> this.m_5995_());
    	return pkt;
    }
    
    @Override
    public CompoundTag m_5995_()
    {
        CompoundTag nbt = new CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
        // Food is read before pull states because PullingState.load builds each path from
        // food.size() and the stack heights.
        int foodSize = compound.m_128451_("foodSize");
        this.food.clear();
        for(int i=0;i<foodSize;i++)
        {
        	CompoundTag foodNbt = compound.m_128469_("food_"+i);
        	this.food.add(ItemStack.m_41712_(foodNbt));
        }
        this.pullStates.clear();
        int pullingSize = compound.m_128451_("pullingSize");
        for(int i=0;i<pullingSize;i++)
        {
        	CompoundTag pullingNbt = compound.m_128469_("pulling_"+i);
        	// Each state gets the current list size as its index, so its path target stacks on the
        	// food and on the states loaded before it.
        	this.pullStates.add(PullingState.load(pullingNbt, this, this.pullStates.size()));
        }
        CompoundTag additionalNbt = compound.m_128469_("additionalStacks");
        // A freshly sized list replaces the old one before filling, so stacks absent from the tag
        // stay at ItemStack.f_41583_.
        this.additionalStacks = NonNullList.<ItemStack>m_122780_(this.getAdditionalStacksSize(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(additionalNbt, this.additionalStacks);
        this.actionTickTime = compound.m_128451_("actionTickTime");
        this.animationTickTime = compound.m_128451_("animationTickTime");
        this.lastAnimationTickTime = compound.m_128451_("lastAnimationTickTime");
	}

	@Override
	public void m_183515_(CompoundTag nbt) {
		super.m_183515_(nbt);
		nbt.m_128405_("foodSize", this.food.size());
        for(int i=0;i<this.food.size();i++)
        {
        	CompoundTag foodNbt = new CompoundTag();
        	this.food.get(i).m_41739_(foodNbt);
        	nbt.m_128365_("food_"+i, foodNbt);
        }
        nbt.m_128405_("pullingSize", this.pullStates.size());
        for(int i=0;i<this.pullStates.size();i++)
        {
        	CompoundTag pullingNbt = new CompoundTag();
        	pullStates.get(i).write(pullingNbt);
        	nbt.m_128365_("pulling_"+i, pullingNbt);
        }
        CompoundTag additionalNbt = new CompoundTag();
        ContainerHelper.m_18973_(additionalNbt, this.additionalStacks);
        nbt.m_128365_("additionalStacks", additionalNbt);
        nbt.m_128405_("actionTickTime", this.actionTickTime);
        nbt.m_128405_("animationTickTime", this.animationTickTime);
        nbt.m_128405_("lastAnimationTickTime", this.lastAnimationTickTime);
	}
	
	public void updateLandingPathes()
	{
		// Starts at the height of the stored food and adds each in-flight item's height, so later
		// states land higher.
		float height = this.getFoodStackHeight();
		for(int i=0;i<pullStates.size();i++)
		{
			BezierPath.BezierVertex v = pullStates.get(i).path.vertices.get(1);
			// Targets follow food.size() + i, so they must be refreshed after every push or pop.
			// Each target sits on the stored items and the items flying ahead of it, as in
			// buildBezierPath. Only indices below getOffsets().length (9) are moved.
			int targetRotation = this.food.size()+i;
        	if(targetRotation<this.getOffsets().length)
        	{
				v.setPos(new double[] {this.m_58899_().m_123341_()+this.getOffsets()[targetRotation][0], this.m_58899_().m_123342_()+height, this.m_58899_().m_123343_()+this.getOffsets()[targetRotation][1]});
        	}
			height += JCSlabs.proxy.getItemHeight(pullStates.get(i).item.m_41720_());
		}
	}
	
	public boolean pushItem(ItemStack item)
	{
		if(!item.m_41619_() && !this.isFull() && this.isItemStackValidForMachine(item))
    	{
    		// New items go to index 0 and popItem takes from index 0, so the list works last in,
    		// first out.
    		this.food.add(0, item);
    		this.updateLandingPathes();
    		this.readyForUpdate();
    		return true;
    	}
    	return false;
	}
	
	public ItemStack popItem()
	{
		// Returns ItemStack.f_41583_ when there is no food.
		if(!this.m_7983_())
    	{
			ItemStack item = this.food.get(0);
			this.food.remove(0);
			this.updateLandingPathes();
    		this.readyForUpdate();
			return item;
    	}
    	return ItemStack.f_41583_;
	}
	
	public ItemStack removeItem(Item item)
	{
		// Removes only the first stack whose item matches and leaves landing paths as they are.
		for(int i=0;i<this.food.size();i++)
		{
			ItemStack stack = this.food.get(i);
			if(stack.m_41720_().equals(item))
			{
				this.food.remove(i);
				this.readyForUpdate();
				return stack;
			}
		}
		return ItemStack.f_41583_;
	}
	
	public ArrayList<ItemStack> getItems()
    {
    	return this.food;
    }
	
	public boolean isFull()
    {
		// Full at getFoodStackSize() items, or earlier once food.size() reaches the m_41741_ value
		// of the last stored stack; with one stored stack whose m_41741_ is 1, the machine is
		// already full.
		return this.food.size()>=this.getFoodStackSize() || this.food.size()>0 && this.food.size()>=this.food.get(this.food.size()-1).m_41741_();
    }

    protected void readyForUpdate()
    {
    	// Passes the same block state as both old and new state, with flag values 2 and 512, then
    	// calls m_6596_.
    	this.f_58857_.markAndNotifyBlock(this.m_58899_(), this.f_58857_.m_46745_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), 2, 512);
        this.m_6596_();
    }
    
    public float[][] getOffsets()
    {
    	// Nine x,z offset pairs, the last being 0,0; a new array is built on each call, and
    	// landing targets index it by food position.
    	return new float[][]{{-0.037655286f, -0.019654194f}, {-0.04259658f, -0.007883678f}, {0.041578863f, -0.058132224f}, {-0.018416885f, 0.05511243f}, {0.0070911692f, 0.06784748f}, {-0.05007975f, 0.06293085f}, {0.030389985f, 0.00900635f}, {0.008735031f, -0.060095306f}, {0, 0}};
    }
    
    public int[] getRotations()
    {
    	// Holds nine entries, as many as getOffsets has rows; a new array is built on each call.
    	return new int[]{0, 20, -30, 5, 45, 0, -25, 10, 30};
    }
    
    @SuppressWarnings("deprecation")
	protected void spawnParticles(SimpleParticleType type, Level worldIn, BlockPos pos, double ox, double oy, double oz)
    {
    	// Offsets are in sixteenths of a block: ox = 8 places the point half a block from the
    	// block corner.
    	double d0 = pos.m_123341_()+ox/16;
        double d1 = pos.m_123342_()+oy/16;
        double d2 = pos.m_123343_()+oz/16;
        // m_7106_ is called twice with the same position and zero for all three motion values.
        worldIn.m_7106_(type, d0, d1, d2, 0.0, 0.0, 0.0);
        worldIn.m_7106_(type, d0, d1, d2, 0.0, 0.0, 0.0);
    }
    
    public float getFoodStackHeight()
    {
    	// Sums the proxy-reported height of each stored item; used as the y of landing targets and
    	// of pull sources.
    	float height = 0;
    	for(ItemStack s : this.food)
    	{
    		height += JCSlabs.proxy.getItemHeight(s.m_41720_());
    	}
    	return height;
    }
    
    public float getPullingStackHeight()
    {
    	float height = 0;
    	for(PullingState s : this.pullStates)
    	{
    		height += JCSlabs.proxy.getItemHeight(s.item.m_41720_());
    	}
    	return height;
    }
	
	public abstract boolean isItemStackValidForMachine(ItemStack stack);
	
	public abstract int getAdditionalStacksSize();
	
	public NonNullList<ItemStack> getAdditionalStacks()
	{
		return this.additionalStacks;
	}

	@Override
	public int m_6643_() 
	{
		// Counts only food, so callers that loop up to this size never reach the extra stacks.
		return this.food.size();
	}
	
	public int getFoodStackSize() 
	{
		// Capacity of the food list; also the first slot index of the extra stacks.
		return 8;
	}

	public boolean m_7983_() 
	{
		return this.food.isEmpty();
	}
	
	public ItemStack getStackInSlot(int index)
    {
        return this.m_8020_(index);
    }

	@Override
	public ItemStack m_8020_(int index) 
	{
		// With 3 food items and 2 extra stacks: index 1 gives food[1], index 5 gives
		// ItemStack.f_41583_, index 9 gives additionalStacks[1], index 10 gives
		// ItemStack.f_41583_.
		if(index>=this.food.size())
		{
			if(index-this.getFoodStackSize()<this.additionalStacks.size() && index-this.getFoodStackSize()>=0)
			{
				return this.additionalStacks.get(index-this.getFoodStackSize());
			}
			return ItemStack.f_41583_;
		}
		return this.food.get(index);
	}

	@Override
	public ItemStack m_7407_(int index, int count) 
	{
		if(index>=this.food.size())
		{
			if(index-this.getFoodStackSize()<this.additionalStacks.size() && index-this.getFoodStackSize()>=0)
			{
				// For extra stacks, the removed part is split off the stack and returned.
				ItemStack stack = this.additionalStacks.get(index-this.getFoodStackSize()).m_41620_(count);
				this.readyForUpdate();
				return stack;
			}
			return ItemStack.f_41583_;
		}
		// A food slot that drops to 0 is removed, so later slots shift down by one. The removed
		// part is returned.
		ItemStack removed = this.food.get(index).m_41620_(count);
		// A food stack split down to 0 is removed from the list.
		if(this.food.get(index).m_41613_()==0)
		{
			this.food.remove(index);
			this.readyForUpdate();
			return removed;
		}
		this.readyForUpdate();
		return removed;
	}
	
	public void setStackInSlot(int slot, @Nonnull ItemStack stack)
    {
        this.m_6836_(slot, stack);
    }

	public void m_6836_(int index, ItemStack stack) 
	{
		// Extra-stack indices are tested first; a food index at or above food.size() but below
		// getFoodStackSize() matches neither branch and changes nothing, so this method cannot
		// append food.
		if(index>=this.getFoodStackSize() && index-this.getFoodStackSize()<this.additionalStacks.size())
		{
			this.additionalStacks.set(index-this.getFoodStackSize(), stack);
			this.readyForUpdate();
		}
		else if(index<this.food.size()) 
		{
			this.food.set(index, stack);
			this.readyForUpdate();
		}
	}

	public int[] m_7071_(Direction side) 
	{
		// No slots are offered on any side, and the two methods below return false for every slot,
		// stack and direction.
		return new int[0];
	}

	public boolean m_7155_(int index, ItemStack stack, Direction direction) 
	{
		return false;
	}

	public boolean m_7157_(int index, ItemStack stack, Direction direction) 
	{
		return false;
	}

	public ItemStack m_8016_(int index) 
	{
		return ContainerHelper.m_18966_(this.food, index);
	}

	public boolean m_6542_(Player player) 
	{
		// False when the block entity at this position is no longer this one; otherwise the
		// player's m_20275_ value to the block centre must be at most 64.
		if(this.f_58857_.m_7702_(this.f_58858_) != this)
        {
            return false;
        }
        else
        {
            return player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
        }
	}

	public void m_6211_() 
	{
		// Clears food only; extra stacks and items in flight are left as they are.
		this.food.clear();
	}

	protected Component m_6820_() 
	{
		return new TranslatableComponent("cooking.machine");
	}
	
	
	public int getSlots()
	{
		return this.m_6643_();
	}
	
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if(stack.m_41619_())
        {
            return ItemStack.f_41583_;
        }
        else if(!this.isItemValid(slot, stack))
        {
            return stack;
        }
        // Range check on the slot; m_8020_ still returns ItemStack.f_41583_ for indices it does
        // not map.
        if(slot<0||slot>this.getFoodStackSize()+this.additionalStacks.size())return stack;

        ItemStack existing = this.m_8020_(slot);

        // getSlotLimit is 1, so at most one item goes into a slot, and any non-empty slot brings
        // limit to 0 or below, rejecting the stack.
        int limit = this.getStackLimit(slot, stack);

        if(!existing.m_41619_())
        {
            if(!ItemHandlerHelper.canItemStacksStack(stack, existing))
            {
                return stack;
            }
            limit -= existing.m_41613_();
        }

        if(limit<=0)
        {
            return stack;
        }

        // Example: inserting 5 into an empty extra slot 8 gives limit 1, stores a copy of 1 and
        // returns a copy of 4.
        boolean reachedLimit = stack.m_41613_()>limit;

        if(!simulate)
        {
            if(existing.m_41619_())
            {
                this.m_6836_(slot, reachedLimit?ItemHandlerHelper.copyStackWithSize(stack, limit):stack);
            }
            else
            {
                existing.m_41769_(reachedLimit?limit:stack.m_41613_());
            }
            this.readyForUpdate();
        }

        return reachedLimit?ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_()-limit):ItemStack.f_41583_;
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if(amount==0)
        {
            return ItemStack.f_41583_;
        }

        if(slot<0||slot>this.getFoodStackSize()+this.additionalStacks.size())return ItemStack.f_41583_;
        
        ItemStack existing = this.m_8020_(slot);

        if(existing.m_41619_())
        {
            return ItemStack.f_41583_;
        }

        // At most m_41741_ of the existing stack is taken in one call.
        int toExtract = Math.min(amount, existing.m_41741_());

        // Taking the whole stack removes a food slot from the list, shifting later food slots
        // down, while an extra slot is set to ItemStack.f_41583_; a simulated call returns a copy
        // instead.
        if(existing.m_41613_()<=toExtract)
        {
            if(!simulate)
            {
                if(slot<this.food.size())this.food.remove(slot);
                else this.m_6836_(slot, ItemStack.f_41583_);
                this.readyForUpdate();
                return existing;
            }
            else
            {
                return existing.m_41777_();
            }
        }
        else
        {
            if(!simulate)
            {
                // Partial extraction: an extra slot holding 10 asked for 3 is set to a copy of 7
                // and a copy of 3 is returned.
                this.m_6836_(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.m_41613_()-toExtract));
                this.readyForUpdate();
            }

            return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
        }
	}

	protected int getStackLimit(int slot, @Nonnull ItemStack stack)
    {
        // Never more than 1, because getSlotLimit returns 1 for every slot.
        return Math.min(this.getSlotLimit(slot), stack.m_41741_());
    }

	public int getSlotLimit(int slot)
	{
		return 1;
	}

	public boolean isItemValid(int slot, ItemStack stack)
	{
		return this.isItemStackValidForMachine(stack);
	}

    public int getActionTickTime()
    {
    	return this.actionTickTime;
    }

    public void setActionTickTime(int actionTickTime)
    {
    	this.actionTickTime = actionTickTime;
    }
    
    public int getAnimationTickTime() 
    {
    	return this.animationTickTime;
    }
    
    public int getLastAnimationTickTime() 
    {
    	return this.lastAnimationTickTime;
    }
    
    public void setAnimationTickTime(int animationTickTime) 
    {
    	this.animationTickTime = animationTickTime;
    }
    
    public ArrayList<PullingState> getPullStates()
    {
    	return this.pullStates;
    }
    
    public void setPullStates(ArrayList<PullingState> pullStates)
    {
    	this.pullStates = pullStates;
    }
    
    public double[] getBezierP(double[] sourcePos, BlockPos targetPos)
    {
    	// Midpoint between the source point and the target block's corner, raised one block:
    	// source (0, 0.5, 0) and target (4, 0, 2) give (2, 1.25, 1).
    	return new double[] {sourcePos[0] + (targetPos.m_123341_()-sourcePos[0])/2, sourcePos[1] + (targetPos.m_123342_()-sourcePos[1])/2+1, sourcePos[2] + (targetPos.m_123343_()-sourcePos[2])/2};
    }
    
    @Override
    public Packet m_183216_ () {
    	return this.getUpdatePacket();
    }
    
    /**
     * One item's flight from a source block to this machine; only progress and lastProgress change
     * as it advances, and it is persisted by write and load.
     */
    public static class PullingState
    {
    	/**
    	 * Progress added per update; progress runs from 0 to 1.
    	 */
    	protected float speed = 0.01f;
    	protected float progress = 0f;
    	/**
    	 * Progress before the latest update, kept alongside progress.
    	 */
    	protected float lastProgress = 0f;
    	protected ItemStack item = ItemStack.f_41583_;
    	protected double[] sourcePos;
    	/**
    	 * Offset row of the source machine the item leaves from; the constructor clamps it to
    	 * 0..7.
    	 */
    	protected int sourceRotation = 0;
    	protected double[] p2;
    	
    	/**
    	 * write omits the path and the owning tile; load sets the tile and rebuilds the path.
    	 */
    	protected transient BezierPath path;
    	protected transient TileEntityCookingMachine tile;
    	
    	public PullingState(float speed, ItemStack item, BlockPos srcPos, int sourceRotation, TileEntityCookingMachine tile, BaseContainerBlockEntity sourceTile, int index)
    	{
    		this.speed = speed;
    		this.item = item;
    		this.sourceRotation = Math.max(0, Math.min(sourceRotation, 7));
    		if(sourceTile instanceof TileEntityCookingMachine)
    		{
    			// For a cooking-machine source the curve starts at the source's offset for this
    			// rotation, at the height of its remaining food, and the first control point comes
    			// from that source's getBezierP.
    			sourcePos = new double[]{srcPos.m_123341_()+((TileEntityCookingMachine)sourceTile).getOffsets()[this.sourceRotation][0], srcPos.m_123342_()+((TileEntityCookingMachine)sourceTile).getFoodStackHeight(), srcPos.m_123343_()+((TileEntityCookingMachine)sourceTile).getOffsets()[this.sourceRotation][1]};
    			p2 = ((TileEntityCookingMachine)sourceTile).getBezierP(sourcePos, tile.m_58899_());
    		}
    		else
    		{
    			// Other containers are left from their block corner raised half a block.
    			sourcePos = new double[]{srcPos.m_123341_(), srcPos.m_123342_()+0.5d, srcPos.m_123343_()};
    			p2 = tile.getBezierP(sourcePos, tile.m_58899_());
    		}
    		this.tile = tile;
    		path = buildBezierPath(index);
    	}
    	
    	private PullingState()
    	{
    		
    	}
    	
    	private BezierPath buildBezierPath(int index)
    	{
    		ArrayList<double[]> vertices = new ArrayList<double[]>();
    		vertices.add(new double[] {sourcePos[0], sourcePos[1], sourcePos[2]});
    		// Capped at the last offset row, so the index never goes past the offsets array.
    		int targetRotation = Math.min(tile.food.size()+index, tile.getOffsets().length-1);
			// The target's height adds all in-flight items already listed; in the constructor this
			// state is not yet in the list, so it lands on top of the flights ahead of it.
			vertices.add(new double[] {tile.m_58899_().m_123341_()+tile.getOffsets()[targetRotation][0], tile.m_58899_().m_123342_()+tile.getFoodStackHeight()+tile.getPullingStackHeight(), tile.m_58899_().m_123343_()+tile.getOffsets()[targetRotation][1]});
			BezierPath path = new BezierPath(vertices);
			// The start vertex uses the stored p2, while the end vertex always uses this machine's
			// getBezierP from the source point.
			path.vertices.get(0).p1 = p2;
			path.vertices.get(1).p2 = tile.getBezierP(sourcePos, tile.m_58899_());
			return path;
    	}
    	
    	public static PullingState load(CompoundTag compound, TileEntityCookingMachine tile, int index)
    	{
    		// Uses the private empty constructor, so the rotation clamp and source-type branch are
    		// skipped; p2 and the source position come straight from the tag.
    		PullingState ps = new PullingState();
    		ps.progress = compound.m_128457_("pullProgress");
    		ps.lastProgress = compound.m_128457_("lastPullProgress");
    		ps.speed = compound.m_128457_("pullSpeed");
    		ps.sourcePos = new double[]{compound.m_128459_("pullSourcePosX"), compound.m_128459_("pullSourcePosY"), compound.m_128459_("pullSourcePosZ")};
    		ps.item = ItemStack.m_41712_(compound.m_128469_("pulledItem"));
    		ps.sourceRotation = compound.m_128451_("sourceRotation");
    		ps.tile = tile;
    		ps.p2 = new double[] {compound.m_128459_("p2X"), compound.m_128459_("p2Y"), compound.m_128459_("p2Z")};
    		// The path is rebuilt from the current food and already-loaded states, so tile.food
    		// must be filled before this call.
    		ps.path = ps.buildBezierPath(index);
    		return ps;
    	}
    	
    	public CompoundTag write(CompoundTag compound)
    	{
    		compound.m_128350_("pullProgress", this.progress);
    		compound.m_128350_("lastPullProgress", this.lastProgress);
    		compound.m_128350_("pullSpeed", this.speed);
    		compound.m_128347_("pullSourcePosX", sourcePos[0]);
    		compound.m_128347_("pullSourcePosY", sourcePos[1]);
    		compound.m_128347_("pullSourcePosZ", sourcePos[2]);
    		compound.m_128365_("pulledItem", this.item.m_41739_(new CompoundTag()));
    		compound.m_128405_("sourceRotation", sourceRotation);
    		compound.m_128347_("p2X", p2[0]);
    		compound.m_128347_("p2Y", p2[1]);
    		compound.m_128347_("p2Z", p2[2]);
    		return compound;
    	}
    	
    	public void update()
    	{
    		this.lastProgress = this.progress;
    		// Clamped to 1.0f, which lets serverTick detect arrival with an exact equality test.
    		this.progress = Math.min(this.progress+this.speed, 1.0f);
    	}
    	
    	public float getPullSpeed()
    	{
    		return this.speed;
    	}
    	
    	public void setPullSpeed(float pullSpeed)
    	{
    		this.speed = pullSpeed;
    	}
    	
    	public float getPullProgress()
    	{
    		return this.progress;
    	}
    	
    	public void setPullProgress(float pullProgress)
    	{
    		this.progress = pullProgress;
    	}
    	
    	public float getLastPullProgress()
    	{
    		return this.lastProgress;
    	}
    	
    	public void setLastPullProgress(float lastPullProgress)
    	{
    		this.lastProgress = lastPullProgress;
    	}
    	
    	public ItemStack getPulledItem()
    	{
    		return this.item;
    	}
    	
    	public void setPulledItem(ItemStack pulledItem)
    	{
    		this.item = pulledItem;
    	}
    	
    	public double[] getPullSourcePos()
    	{
    		return this.sourcePos;
    	}
    	
    	public void setPullSourcePos(double[] pullSourcePos)
    	{
    		this.sourcePos = pullSourcePos;
    	}
    	
    	public BezierPath getPath()
    	{
    		return this.path;
    	}
    	
    	public int getSourceRotation()
    	{
    		return this.sourceRotation;
    	}
    	
    	public void setSourceRotation(int sourceRotation)
    	{
    		this.sourceRotation = sourceRotation;
    	}
    }
	
}
