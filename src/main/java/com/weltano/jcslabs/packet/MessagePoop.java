package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.tileentity.TileEntityToilet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the player sitting on the toilet at x, y, z pressed the poop key.
 */
public class MessagePoop {
    protected int x;
    protected int y;
    protected int z;

    public MessagePoop() {}

    public MessagePoop(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void encode(MessagePoop msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeInt(msg.x);
        packetBuffer.writeInt(msg.y);
        packetBuffer.writeInt(msg.z);
    }

    public static MessagePoop decode(FriendlyByteBuf packetBuffer) {
        return new MessagePoop(packetBuffer.readInt(), packetBuffer.readInt(), packetBuffer.readInt());
    }

    public static void handle(MessagePoop msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        contextSupplier.get().enqueueWork(() -> {
            // The sender's own level; positions out of the sender's reach, and anything but a toilet there, are ignored.
            if (context.getSender().m_20275_(msg.x + 0.5D, msg.y + 0.5D, msg.z + 0.5D) > 64.0D) {
                return;
            }
            BlockEntity tile = context.getSender().f_19853_.m_7702_(new BlockPos(msg.x, msg.y, msg.z));
            if (tile instanceof TileEntityToilet) {
                ((TileEntityToilet) tile).poopServerSide();
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
