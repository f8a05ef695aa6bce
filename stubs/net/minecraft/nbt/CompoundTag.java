// Stand-in for the host's net.minecraft.nbt.CompoundTag (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

// A map from key to value: boxed numbers, String, byte[]/int[]/long[], CompoundTag or ListTag.
public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public CompoundTag() {}

    @Override public byte m_7060_() { return TAG_COMPOUND; }
    @Override public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, Tag.copyOf(v)));
        return c;
    }

    public boolean m_128456_() { return map.isEmpty(); }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    public boolean m_128425_(String k, int type) {
        byte id = Tag.idOf(map.get(k));
        return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
    }
    public void m_128473_(String k) { map.remove(k); }
    // get(key): only compound / list values are tag objects here

    public Tag m_128365_(String k, Tag t) { map.put(k, Objects.requireNonNull(t)); return t; }
    public void m_128344_(String k, byte v) { map.put(k, v); }
    public void m_128376_(String k, short v) { map.put(k, v); }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public void m_128356_(String k, long v) { map.put(k, v); }
    public void m_128350_(String k, float v) { map.put(k, v); }
    public void m_128347_(String k, double v) { map.put(k, v); }
    public void m_128359_(String k, String v) { map.put(k, Objects.requireNonNull(v)); }
    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public void m_128385_(String k, int[] v) { map.put(k, v); }

    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }
    public byte m_128445_(String k) { return num(k).byteValue(); }
    public short m_128448_(String k) { return num(k).shortValue(); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public int[] m_128465_(String k) { return map.get(k) instanceof int[] a ? a : new int[0]; }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int elementType) {
        return map.get(k) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType) ? l : new ListTag();
    }

    // merge: copies other's entries in, merging nested compounds
    public CompoundTag m_128391_(CompoundTag o) {
        o.map.forEach((k, v) -> {
            if (v instanceof CompoundTag c && map.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else map.put(k, Tag.copyOf(v));
        });
        return this;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof CompoundTag c) || c.map.size() != map.size()) return false;
        for (var e : map.entrySet()) if (!c.map.containsKey(e.getKey()) || !Objects.deepEquals(e.getValue(), c.map.get(e.getKey()))) return false;
        return true;
    }
    @Override public int hashCode() {
        int h = 0;
        for (var e : map.entrySet()) h += e.getKey().hashCode() ^ java.util.Arrays.deepHashCode(new Object[]{e.getValue()});
        return h;
    }
    /**
     * Arrays print in java.util.Arrays form, such as [1, 2], and keys are never quoted.
     * Minecraft's text form marks arrays, such as [I;1,2], and quotes keys that contain unusual
     * characters.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(Tag.show(v)));
        return b.append('}').toString();
    }
}
