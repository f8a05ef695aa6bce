// Stand-in for the host's net.minecraft.network.FriendlyByteBuf (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// A growable big-endian byte buffer with separate read and write positions (no netty in the stand-in).
public class FriendlyByteBuf {
    private byte[] data;
    private int readerIndex, writerIndex;

    public FriendlyByteBuf() { data = new byte[64]; }
    public FriendlyByteBuf(byte[] bytes) { data = bytes.clone(); writerIndex = bytes.length; }

    public int readableBytes() { return writerIndex - readerIndex; }
    public int readerIndex() { return readerIndex; }
    public int writerIndex() { return writerIndex; }
    public byte[] array() { return java.util.Arrays.copyOfRange(data, readerIndex, writerIndex); }

    private void ensure(int n) { if (writerIndex + n > data.length) data = java.util.Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n)); }
    private void need(int n) { if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")"); }

    public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
    public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
    public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public FriendlyByteBuf writeBytes(byte[] b) { ensure(b.length); System.arraycopy(b, 0, data, writerIndex, b.length); writerIndex += b.length; return this; }

    public byte readByte() { need(1); return data[readerIndex++]; }
    public boolean readBoolean() { return readByte() != 0; }
    public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
    public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }
    public byte[] readBytes(int n) { need(n); byte[] b = java.util.Arrays.copyOfRange(data, readerIndex, readerIndex + n); readerIndex += n; return b; }

    public FriendlyByteBuf m_130130_(int v) { // varint
        while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; if (shift > 35) throw new RuntimeException("VarInt too big"); } while ((b & 0x80) != 0);
        return v;
    }
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); m_130130_(b.length); return writeBytes(b); }
    public String m_130277_() { return new String(readBytes(m_130242_()), StandardCharsets.UTF_8); }
    public FriendlyByteBuf m_130064_(BlockPos p) { writeInt(p.m_123341_()).writeInt(p.m_123342_()); return writeInt(p.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
    public FriendlyByteBuf m_130085_(ResourceLocation r) { return m_130070_(r.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
    public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> c) { return c.getEnumConstants()[m_130242_()]; }

    // compound tags are written in a small private format (kind byte per value); null is allowed
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null) writeTag(tag);
        return this;
    }
    public CompoundTag m_130260_() { return readBoolean() ? readTag() : null; }
    public FriendlyByteBuf m_130055_(ItemStack stack) { return m_130079_(stack.m_41739_(new CompoundTag())); }
    public ItemStack m_130267_() { CompoundTag t = m_130260_(); return t == null ? ItemStack.f_41583_ : ItemStack.m_41712_(t); }

    private void writeTag(CompoundTag tag) {
        m_130130_(tag.m_128440_());
        for (String k : tag.m_128431_()) {
            byte id = tag.m_128435_(k);
            writeByte(id);
            m_130070_(k);
            switch (id) {
                case 1 -> writeByte(tag.m_128445_(k));
                case 2 -> writeShort(tag.m_128448_(k));
                case 3 -> writeInt(tag.m_128451_(k));
                case 4 -> writeLong(tag.m_128454_(k));
                case 5 -> writeFloat(tag.m_128457_(k));
                case 6 -> writeDouble(tag.m_128459_(k));
                case 7 -> { byte[] a = tag.m_128463_(k); m_130130_(a.length); writeBytes(a); }
                case 8 -> m_130070_(tag.m_128461_(k));
                case 9 -> { net.minecraft.nbt.ListTag l = (net.minecraft.nbt.ListTag) tag.m_128423_(k); CompoundTag w = new CompoundTag();
                    for (int i = 0; i < l.size(); i++) w.m_128365_(Integer.toString(i), l.get(i)); writeTag(w); }
                case 10 -> writeTag(tag.m_128469_(k));
                case 11 -> { int[] a = tag.m_128465_(k); m_130130_(a.length); for (int v : a) writeInt(v); }
                case 12 -> { long[] a = tag.m_128467_(k); m_130130_(a.length); for (long v : a) writeLong(v); }
                default -> throw new IllegalStateException("tag kind " + id);
            }
        }
    }
    private CompoundTag readTag() {
        CompoundTag t = new CompoundTag();
        for (int n = m_130242_(); n > 0; n--) {
            byte id = readByte();
            String k = m_130277_();
            switch (id) {
                case 1 -> t.m_128344_(k, readByte());
                case 2 -> t.m_128376_(k, readShort());
                case 3 -> t.m_128405_(k, readInt());
                case 4 -> t.m_128356_(k, readLong());
                case 5 -> t.m_128350_(k, readFloat());
                case 6 -> t.m_128347_(k, readDouble());
                case 7 -> t.m_128382_(k, readBytes(m_130242_()));
                case 8 -> t.m_128359_(k, m_130277_());
                case 9 -> { CompoundTag w = readTag(); net.minecraft.nbt.ListTag l = new net.minecraft.nbt.ListTag();
                    for (int i = 0; i < w.m_128440_(); i++) l.add(w.m_128423_(Integer.toString(i))); t.m_128365_(k, l); }
                case 10 -> t.m_128365_(k, readTag());
                case 11 -> { int[] a = new int[m_130242_()]; for (int i = 0; i < a.length; i++) a[i] = readInt(); t.m_128385_(k, a); }
                case 12 -> { long[] a = new long[m_130242_()]; for (int i = 0; i < a.length; i++) a[i] = readLong(); t.m_128388_(k, a); }
                default -> throw new IllegalStateException("tag kind " + id);
            }
        }
        return t;
    }
}
