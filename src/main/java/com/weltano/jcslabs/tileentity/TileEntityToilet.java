/*
 * Holds 27 item slots for a block and runs a tick that drives lid, flush and poop timers when
 * m_5776_ is false. Items enter when entityInside finds an item entity whose box meets the
 * m_59300_ shape; tryAddItem then merges or places them into slots. Flushing spills every slot two
 * blocks below, and a fishing hook caught while the lid is open pulls a random stack to its owner.
 * Flush requests reach players through MessageFlush, and poop requests reach the server through
 * MessagePoop. Content and lid-request changes call readyForUpdate, so the saved isOpen,
 * shouldBeOpen and items reach clients in update packets.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.init.SoundInit;
import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.packet.MessageFlush;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.packet.MessagePoop;

import java.util.ArrayList;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.Hopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkDirection;

public class TileEntityToilet extends BaseContainerBlockEntity implements WorldlyContainer, Hopper {

    /**
     * The container size follows this list, because m_6643_ returns items.size() and m_142466_
     * rebuilds the list at that size.
     */
    private NonNullList<ItemStack> items = NonNullList.<ItemStack>m_122780_(27, ItemStack.f_41583_);
    /**
     * isOpen is the settled lid state and shouldBeOpen is the requested one; tick copies the
     * request into isOpen 20 ticks after a change starts.
     */
    public boolean isOpen = false;
    public boolean shouldBeOpen = false;
    /**
     * -1 means no lid change is in progress.
     */
    public long lidAnimationStartTime = -1;
    public float lidAnimationStartTimeOffset = 0F;
    /**
     * These flush values are not written by m_183515_, so a flush that is under way is not saved.
     */
    public boolean isFlushing = false;
    public long flushAnimationStartTime = -1;
    public float flushAnimationStartTimeOffset = 0F;
    /**
     * Starts at -1, so the first poopClientSide call passes once the world time is 59 or more.
     */
    private long timeOfLastPoop = -1;
    /**
     * -1 means no poop is pending; otherwise it holds the tick at which poopServerSide ran.
     */
    private long poopStartTime = -1;

    /**
     * Holds the first hook that overlapped the block; later hooks are ignored until tick clears
     * this.
     */
    private Entity fishingHook = null;

    public TileEntityToilet(BlockPos pos, BlockState state) {
        this(TileEntityInit.toilet.get(), pos, state);
    }

    public TileEntityToilet(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        super(tileEntityTypeIn, pos, state);
    }

    /**
     * Only used client side:
     * Called when you receive a TileEntityData packet for the location this
     * TileEntity is currently in. On the client, the NetworkManager will always
     * be the remote server. On the server, it will be whomever is responsible for
     * sending the packet.
     *
     * @param net The NetworkManager the packet originated from
     * @param pkt The data packet
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // Local state is replaced by the tag in the packet, and m_142466_ rebuilds items from that
        // tag.
        this.m_142466_(pkt.m_131708_());
    }

    /**
     * Creates a tag containing the TileEntity information, used by vanilla to
     * transmit from server to client
     */
    public CompoundTag m_5995_() {
        CompoundTag nbtTagCompound = new CompoundTag();
        this.m_183515_(nbtTagCompound);
        return nbtTagCompound;
    }

    /**
     * Called when the server wants to update the client, don't override! Use
     * TileEntity#getUpdateTag
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet gets its tag from m_5995_, so it carries the full saved state, including
        // every slot.
        ClientboundBlockEntityDataPacket packet = ClientboundBlockEntityDataPacket.m_195642_(this, t -> this.m_5995_());
        return packet;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Items are recreated empty before loading, so any slot missing from the tag ends up empty
        // rather than keeping an old stack.
        items = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        isOpen = tag.m_128471_("isOpen");
        shouldBeOpen = tag.m_128471_("shouldBeOpen");
        ContainerHelper.m_18980_(tag, items);

    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only the two lid flags and the items are stored here; timers and the hook reference
        // start fresh after a reload.
        tag.m_128379_("isOpen", isOpen);
        tag.m_128379_("shouldBeOpen", shouldBeOpen);
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    public int getHoldingCount() {
        // Counts occupied slots, not items: two slots holding 64 each give 2.
        return (int) items.stream().filter(e -> !e.m_41619_()).count();
    }

    /**
     * Returns true if this thing is empty.
     */
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    /**
     * Returns the ItemStack in the slot "index".
     */
    @Override
    public ItemStack m_8020_(int index) {
        return items.get(index);
    }

    /**
     * Decrease the stack size of the selected slot "index" by "count".
     */
    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack itemstack = ContainerHelper.m_18969_(items, index, count);
        // Notifies only when a stack was actually removed.
        if (!itemstack.m_41619_()) {
            readyForUpdate();
        }
        return itemstack;
    }

    @Override
    public ItemStack m_8016_(int index) {
        // Unlike m_7407_, this removal does not call readyForUpdate.
        return ContainerHelper.m_18966_(items, index);
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        items.set(index, stack);
        // The stack is clamped after it is stored, and because it is the same object, the clamp
        // also applies to the slot's stack.
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        readyForUpdate();
    }

    public void setItemNoUpdate(int index, ItemStack stack) {
        // Skips notification, so batch writers such as tryAddItem can notify once at the end.
        items.set(index, stack);
    }

    @Override
    public boolean m_6542_(Player player) {
        // Use is allowed only while the level still holds this object at its position.
        if (this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clear this thing of all contents
     */
    @Override
    public void m_6211_() {
        items.clear();

        readyForUpdate();
    }

    /**
     * Lists the slots a stack would go into, in slot order, and shrinks the caller's stack by
     * whatever fits into partly filled slots. Example: slot 0 holds 60 of 64 of the same item and
     * the stack holds 10, so slot 0 is listed and the stack drops to 6. Slot 1 is empty, so it is
     * listed and the loop stops, leaving the stack at 6 and returning [0, 1].
     */
    public ArrayList<Integer> canBeAdded(ItemStack stack) {
        ArrayList<Integer> slots = new ArrayList<Integer>();
        for (int i = 0; i < m_6643_(); i++) {
            if (this.items.get(i).m_41619_()) {
                slots.add(i);
                // An empty slot would take the whole remainder, so scanning stops here without
                // shrinking the stack.
                break;
            } else if (canMergeItems(items.get(i), stack)) {
                int rest = Math.min(this.items.get(i).m_41741_() - this.items.get(i).m_41613_(),
                        stack.m_41613_());
                if (rest > 0) {
                    slots.add(i);
                    stack.m_41774_(rest);
                    if (stack.m_41619_()) {
                        return slots;
                    }
                }
            }
        }
        return slots;
    }

    /**
     * Fills matching partial slots first, then places a copy of the remainder in the first empty
     * slot and zeroes the stack. Returns true only if everything was stored. Example: slot 0 holds
     * 60 of 64 and the stack holds 10, so slot 0 gains 4 and the stack drops to 6. An empty slot 1
     * then takes 6, and the method returns true. With no room, the stack is unchanged and the
     * method returns false.
     */
    public boolean tryAddItem(ItemStack stack) {

        for (int i = 0; i < m_6643_(); i++) {
            if (this.items.get(i).m_41619_()) {
                setItemNoUpdate(i, stack.m_41777_());
                stack.m_41764_(0);
                break;
            } else if (canMergeItems(items.get(i), stack)) {
                int rest = Math.min(this.items.get(i).m_41741_() - this.items.get(i).m_41613_(),
                        stack.m_41613_());
                items.get(i).m_41769_(rest);
                stack.m_41774_(rest);
                if (stack.m_41619_()) {
                    break;
                }
            }
        }

        // The update runs even when nothing was added.
        readyForUpdate();
        return stack.m_41619_();

    }

    /**
     * Stacks merge only if they have the same item and the same m_41773_ value, the existing stack
     * is not above its m_41741_ limit, and ItemStack.m_41658_ accepts the pair.
     */
    private static boolean canMergeItems(ItemStack stack, ItemStack other) {
        if (!stack.m_150930_(other.m_41720_())) {
            return false;
        } else if (stack.m_41773_() != other.m_41773_()) {
            return false;
        } else if (stack.m_41613_() > stack.m_41741_()) {
            return false;
        } else {
            return ItemStack.m_41658_(stack, other);
        }
    }

    private void suckItemServerSide(Level world, BlockPos pos, BlockState state, Entity entity) {
        // A copy is stored so that, if storage falls short, the entity can be set to the remainder
        // that tryAddItem left in the copy.
        ItemStack isCopy = ((ItemEntity) entity).m_32055_().m_41777_();
        // The sound plays on every attempt, even when nothing fits.
        f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12277_, SoundSource.BLOCKS, 1, 1);
        suckItemClientSide(world, pos, state, entity);
        // The entity is removed only when the whole stack was stored.
        if (tryAddItem(isCopy)) {
            entity.m_146870_();
        } else {
            ((ItemEntity) entity).m_32045_(isCopy);
        }
    }

    private void suckItemClientSide(Level world, BlockPos pos, BlockState state, Entity entity) {
    }

    public void entityInside(Level world, BlockPos pos, BlockState state, Entity entity) {
        // The entity box is shifted by minus the block position to make it block-local before it
        // is compared with the m_59300_ shape.
        if (entity instanceof ItemEntity && Shapes.m_83157_(
                Shapes.m_83064_(
                        entity.m_142469_().m_82386_(-pos.m_123341_(), -pos.m_123342_(), -pos.m_123343_())),
                this.m_59300_(), BooleanOp.f_82689_)) {
            // Items are moved only on the side where m_5776_ is false.
            if (!world.m_5776_()) {
                suckItemServerSide(world, pos, state, entity);
            }
        } else if (!world.m_5776_() && fishingHook == null && entity instanceof FishingHook
                && Shapes.m_83157_(
                Shapes.m_83064_(
                        entity.m_142469_().m_82386_(-pos.m_123341_(), -pos.m_123342_(), -pos.m_123343_())),
                this.m_59300_(), BooleanOp.f_82689_)) {
            // Only the first hook is kept; tick later acts on it or clears it.
            fishingHook = entity;
            f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12277_, SoundSource.BLOCKS, 1, 1);
        }
    }

    /**
     * Records the request only; tick performs the actual lid change over 20 ticks, while this
     * sound plays at once.
     */
    public void open() {
        this.shouldBeOpen = true;
        readyForUpdate();

        f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12409_, SoundSource.BLOCKS, 1f, 1f);

    }

    /**
     * No sound plays here; the closing sounds come from tick.
     */
    public void close() {
        this.shouldBeOpen = false;
        readyForUpdate();
    }

    /**
     * The server plays the sound and sends MessageFlush to each player found in an AABB built from
     * the block centre and 20, 20, 20, so that those clients also set isFlushing.
     */
    public void flush() {
        isFlushing = true;
        if (!m_58904_().m_5776_()) {
            f_58857_.m_5594_(null, this.m_58899_(), SoundInit.TOILET_FLUSH.get(), SoundSource.BLOCKS, 1, 1);

            f_58857_.m_45955_(TargetingConditions.f_26872_, null,
                    AABB.m_165882_(new Vec3(m_6343_(), m_6358_(), m_6446_()), 20, 20, 20)).forEach(
                    player -> MessageHandler.INSTANCE.sendTo(new MessageFlush(m_6343_(), m_6358_(), m_6446_()),
                            ((ServerPlayer) player).f_8906_.m_6198_(), NetworkDirection.PLAY_TO_CLIENT));
        }
    }

    /**
     * Sets only the flag; tick does its work only when m_5776_ is false.
     */
    public void flushClientSide() {
        isFlushing = true;
    }

    public void poopClientSide() {
        long time = m_58904_().m_46467_();
        // Sends at most one request per 60 ticks: with a last request at 100, a call at 150 does
        // nothing and a call at 160 sends.
        if (time - timeOfLastPoop >= 60) {
            timeOfLastPoop = time;
            MessageHandler.INSTANCE
                    .sendToServer(new MessagePoop(m_58899_().m_123341_(),
                            m_58899_().m_123342_(), m_58899_().m_123343_()));
        }
    }

    public void poopServerSide() {
        f_58857_.m_5594_(null, this.m_58899_(), SoundInit.POOP.get(), SoundSource.BLOCKS, 1, 1);
        // Calling again before the item is added restarts the 35-tick wait.
        poopStartTime = m_58904_().m_46467_();
    }

    public void tick(Level world, BlockPos pos, BlockState state) {
        if (!world.m_5776_()) {
            long worldTime = world.m_46467_();

            if (isOpen != shouldBeOpen) {
                // Records the first tick of the mismatch. While closing, a sound plays at 7, 14,
                // 18 and 20 ticks after that start.
                if (lidAnimationStartTime == -1)
                    lidAnimationStartTime = worldTime;
                if (!shouldBeOpen && worldTime - lidAnimationStartTime == 7) {
                    f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12415_, SoundSource.BLOCKS, 1F, 1F);
                } else if (!shouldBeOpen && worldTime - lidAnimationStartTime == 14) {
                    f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12415_, SoundSource.BLOCKS, 1F, 1F);
                } else if (!shouldBeOpen && worldTime - lidAnimationStartTime == 18) {
                    f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12415_, SoundSource.BLOCKS, 1F, 1F);
                } else if (!shouldBeOpen && worldTime - lidAnimationStartTime == 20) {
                    f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12415_, SoundSource.BLOCKS, 1F, 1F);
                }

                // Once 20 ticks have passed, the lid settles on the request. If the request
                // reverts before then, the else branch below clears the timer.
                if (worldTime >= lidAnimationStartTime + 20) {
                    lidAnimationStartTime = -1;
                    isOpen = shouldBeOpen;
                }
            } else {
                lidAnimationStartTime = -1;
            }

            // Once the hook caught while the lid was open fails m_6084_, its owner receives a
            // random stack. Closing the lid discards the hook.
            if (isOpen && fishingHook != null && !fishingHook.m_6084_()) {
                dropRandomItem((Player) ((FishingHook) fishingHook).m_37168_());
                fishingHook = null;
            } else if (!isOpen && fishingHook != null) {
                fishingHook = null;
            }

            // With a flush starting at tick 1000, items spill at exactly 1030 and the flag clears
            // at 1060.
            if (isFlushing && flushAnimationStartTime == -1) {
                flushAnimationStartTime = worldTime;
            }

            if (isFlushing && worldTime - flushAnimationStartTime == 30) {
                flushAllItems();
            } else if (isFlushing && worldTime - flushAnimationStartTime >= 60) {
                isFlushing = false;
                flushAnimationStartTime = -1;
            }

            // The check needs exactly 35 ticks. The result of tryAddItem is ignored, so with no
            // room the item is not kept.
            if (poopStartTime != -1 && worldTime - poopStartTime == 35) {
                f_58857_.m_5594_(null, this.m_58899_(), SoundEvents.f_12277_, SoundSource.BLOCKS, 1, 1);
                tryAddItem(new ItemStack(ItemInit.POOP.get(), 1));
                poopStartTime = -1;
            }

        }
    }

    private void flushAllItems() {
        for (int i = 0; i < items.size(); i++) {
            // Each slot is spilled two blocks below the block's position, then m_6211_ empties the
            // list and notifies.
            Containers.m_18992_(m_58904_(),
                    m_58899_().m_123341_(),
                    m_58899_().m_123342_() - 2, m_58899_().m_123343_(),
                    items.get(i));
        }
        m_6211_();
    }

    private void dropRandomItem(Player player) {
        ArrayList<Integer> notEmpty = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                notEmpty.add(i);
            }
        }
        if (notEmpty.size() > 0) {
            // Picks uniformly among the occupied slots: with slots 3 and 8 occupied, Math.random()
            // * 2 selects index 0 or 1.
            int toDelete = notEmpty.get((int) (Math.random() * notEmpty.size()));
            // The whole stack is taken through m_7407_, which also notifies.
            ItemStack toDrop = m_7407_(toDelete, this.items.get(toDelete).m_41613_());
            // Whatever m_36054_ does not accept is handed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(toDrop)) {
                player.m_36176_(toDrop, false);
            }
        }
    }

    /**
     * Static form that forwards to the instance tick.
     */
    public static void tick(Level world, BlockPos pos, BlockState state, TileEntityToilet tile) {
        tile.tick(world, pos, state);
    }

    public void printr() {
        for (ItemStack item : items) {
            System.out.println(item);
        }
    }

    @Override
    public int[] m_7071_(Direction side) {

        // Every side exposes every slot.
        return IntStream.range(0, m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, Direction side) {
        // Insertion ignores the side and defers to m_7013_.
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction side) {
        // Extraction is allowed from any index below the slot count, from any side.
        return index < m_6643_();
    }

    @Override
    protected Component m_6820_() {
        return new TranslatableComponent("jcsclabs.toilet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player) {
        return null;
    }

    /**
     * Centre of the block on x: a block at x 10 gives 10.5. These centre values position the flush
     * search box and MessageFlush.
     */
    public double m_6343_() {
        return f_58858_.m_123341_() + 0.5D;
    }

    public double m_6358_() {
        return f_58858_.m_123342_() + 0.5D;
    }

    public double m_6446_() {
        return f_58858_.m_123343_() + 0.5D;
    }

    protected void readyForUpdate() {
        // Passes the current state as both the old and the new state with flags 2 and 512, then
        // calls m_6596_.
        f_58857_.markAndNotifyBlock(m_58899_(), f_58857_.m_46745_(m_58899_()),
                m_58904_().m_8055_(m_58899_()), m_58904_().m_8055_(m_58899_()), 2, 512);
        m_6596_();
    }

    @Override
    public Packet m_183216_() {
        // Sends the same full-tag packet that getUpdatePacket builds.
        return this.getUpdatePacket();
    }
}
