/*
 * Carries a toilet's centre point from the server to clients as three doubles, in x, y, z order.
 * On the client thread, the handler looks up the block entity at that point in the client level.
 * It starts the flush only when that block entity is a TileEntityToilet. The message changes
 * nothing on the server.
 */
package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.tileentity.TileEntityToilet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to nearby clients: the toilet whose centre is x, y, z starts flushing.
 */
public class MessageFlush {
    /**
     * The centre of the toilet's block, not its corner.
     */
    protected double x;
    protected double y;
    protected double z;

    public MessageFlush() {}

    public MessageFlush(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Must match the read order in decode.
     */
    public static void encode(MessageFlush msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeDouble(msg.x);
        packetBuffer.writeDouble(msg.y);
        packetBuffer.writeDouble(msg.z);
    }

    public static MessageFlush decode(FriendlyByteBuf packetBuffer) {
        return new MessageFlush(packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    public static void handle(MessageFlush msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Level level = JCSlabs.proxy.getClientLevel();
            // Without a client level the message does nothing. Flooring a centre of (10.5, 64.5,
            // -3.5) gives block (10, 64, -4); a plain cast would turn -3.5 into -3.
            if (level != null) {
                // The centre coordinates floor back to the block position.
                BlockEntity tile = level.m_7702_(new BlockPos((int) Math.floor(msg.x), (int) Math.floor(msg.y), (int) Math.floor(msg.z)));
                // If another block, or no block entity, is at that position, the message is
                // ignored.
                if (tile instanceof TileEntityToilet) {
                    ((TileEntityToilet) tile).flushClientSide();
                }
            }
        });
        // Marked as handled at once; the lookup runs later on the client thread.
        contextSupplier.get().setPacketHandled(true);
    }
}
