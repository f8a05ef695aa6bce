// Stand-in for the host's net.minecraft.network.syncher.EntityDataSerializers (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.of(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_);
}
