// Stand-in for the host's net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

// Carries a block entity's update tag; blockEntity() names the server-side source (stand-in accessor).
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockEntity blockEntity;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockEntity be, CompoundTag tag) { this.blockEntity = be; this.tag = tag; }

    public static ClientboundBlockEntityDataPacket m_195642_(BlockEntity be, Function<BlockEntity, CompoundTag> tagMaker) {
        return new ClientboundBlockEntityDataPacket(be, tagMaker.apply(be));
    }

    public CompoundTag m_131708_() { return tag; }
    public BlockEntity blockEntity() { return blockEntity; }
}
