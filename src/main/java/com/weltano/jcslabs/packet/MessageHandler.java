/*
 * Creates the mod's network channel and registers the seven message types on it, each with its
 * encode, decode and handle methods.
 */
package com.weltano.jcslabs.packet;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class MessageHandler {
    /**
     * Both sides report version "1.0" and accept a peer only when its version string equals "1.0"
     * exactly.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("jcslabs", "channel"), () -> "1.0", s -> s.equals("1.0"), s -> s.equals("1.0"));

    public static void init() {
        // Ids come from registration order starting at 0, so MessageGetPathes is 0 and
        // MessageFlush is 6. Both sides must register in this same order, and inserting or moving
        // a line renumbers every message after it.
        int index = 0;
        INSTANCE.registerMessage(index++, MessageGetPathes.class, MessageGetPathes::encode, MessageGetPathes::decode, MessageGetPathes::handle);
        INSTANCE.registerMessage(index++, MessageSendPathes.class, MessageSendPathes::encode, MessageSendPathes::decode, MessageSendPathes::handle);
        INSTANCE.registerMessage(index++, MessageAddPath.class, MessageAddPath::encode, MessageAddPath::decode, MessageAddPath::handle);
        INSTANCE.registerMessage(index++, MessageDeletePath.class, MessageDeletePath::encode, MessageDeletePath::decode, MessageDeletePath::handle);
        INSTANCE.registerMessage(index++, MessageEditPath.class, MessageEditPath::encode, MessageEditPath::decode, MessageEditPath::handle);
        INSTANCE.registerMessage(index++, MessagePoop.class, MessagePoop::encode, MessagePoop::decode, MessagePoop::handle);
        INSTANCE.registerMessage(index++, MessageFlush.class, MessageFlush::encode, MessageFlush::decode, MessageFlush::handle);
    }
}
