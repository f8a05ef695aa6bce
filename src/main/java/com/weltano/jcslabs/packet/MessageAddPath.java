/*
 * Carries a world point from the client to the server as three doubles. The point is written and
 * read back in x, y, z order. On the server thread, the handler acts only when the sender holds an
 * owl trainer in the main hand. It then appends a path starting at that point to the overworld's
 * owl data and marks that data for saving. Finally it stores the new path's index in the trainer's
 * "editing" tag.
 */
package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.world.OwlWorldData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: start a new owl path at the given point. The new path becomes the one the
 * sender's held trainer edits, as the client's cache assumes.
 */
public class MessageAddPath {
    protected double x;
    protected double y;
    protected double z;

    /**
     * Leaves the point at (0, 0, 0); decode always builds the message with the three-argument
     * constructor instead.
     */
    public MessageAddPath() {}

    public MessageAddPath(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void encode(MessageAddPath msg, FriendlyByteBuf packetBuffer) {
        // Must match the read order in decode.
        packetBuffer.writeDouble(msg.x);
        packetBuffer.writeDouble(msg.y);
        packetBuffer.writeDouble(msg.z);
    }

    public static MessageAddPath decode(FriendlyByteBuf packetBuffer) {
        // Java evaluates arguments left to right, so the reads fill x, y and z in the order encode
        // wrote them.
        return new MessageAddPath(packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    public static void handle(MessageAddPath msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        contextSupplier.get().enqueueWork(() -> {
            // With any other main-hand item, nothing is added and no tag is written.
            if (!(context.getSender().m_21205_().m_41720_() instanceof ItemOwlTrainer)) return;
            // The overworld's owl data is used, whatever dimension the sender is in.
            OwlWorldData owd = OwlWorldData.get(context.getSender().m_20194_().m_129783_());
            owd.addPath(new OwlPath(new double[]{msg.x, msg.y, msg.z}));
            owd.m_77762_();
            // The index is the path count minus one: with three paths after adding, "editing"
            // becomes 2.
            context.getSender().m_21205_().m_41784_().m_128405_("editing", owd.getPathes().size() - 1);
        });
        // Marked as handled at once; the queued work runs later on the server thread.
        contextSupplier.get().setPacketHandled(true);
    }
}
