// Stand-in for the host's net.minecraft.network.syncher.EntityDataSerializers (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = EntityDataSerializer.of((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte);
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.of(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_);
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.of(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    public static final EntityDataSerializer<String> f_135030_ = EntityDataSerializer.of(FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130277_);
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final EntityDataSerializer<BlockPos> f_135038_ = EntityDataSerializer.of(FriendlyByteBuf::m_130064_, FriendlyByteBuf::m_130135_);
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = EntityDataSerializer.of(
            (b, v) -> { b.writeBoolean(v.isPresent()); v.ifPresent(u -> b.writeLong(u.getMostSignificantBits()).writeLong(u.getLeastSignificantBits())); },
            b -> b.readBoolean() ? Optional.of(new UUID(b.readLong(), b.readLong())) : Optional.empty());
    public static final EntityDataSerializer<CompoundTag> f_135042_ = EntityDataSerializer.of(FriendlyByteBuf::m_130079_, FriendlyByteBuf::m_130260_);
}
