// Stand-in for the host's net.minecraft.nbt.Tag (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.nbt;

// Stand-in: only CompoundTag and ListTag are tag objects; primitive values live inside them as plain Java values.
public interface Tag {
    int TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_BYTE_ARRAY = 7,
            TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11, TAG_LONG_ARRAY = 12, TAG_ANY_NUMERIC = 99;

    byte m_7060_();
    Tag m_6426_();

    // type id of a value stored in a compound or list
    static byte idOf(Object v) {
        if (v instanceof Tag t) return t.m_7060_();
        if (v instanceof Byte) return TAG_BYTE;
        if (v instanceof Short) return TAG_SHORT;
        if (v instanceof Integer) return TAG_INT;
        if (v instanceof Long) return TAG_LONG;
        if (v instanceof Float) return TAG_FLOAT;
        if (v instanceof Double) return TAG_DOUBLE;
        if (v instanceof byte[]) return TAG_BYTE_ARRAY;
        if (v instanceof String) return TAG_STRING;
        if (v instanceof int[]) return TAG_INT_ARRAY;
        if (v instanceof long[]) return TAG_LONG_ARRAY;
        return TAG_END;
    }
    static Object copyOf(Object v) {
        if (v instanceof Tag t) return t.m_6426_();
        if (v instanceof byte[] a) return a.clone();
        if (v instanceof int[] a) return a.clone();
        if (v instanceof long[] a) return a.clone();
        return v;
    }
    static String show(Object v) {
        if (v instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (v instanceof byte[] a) return java.util.Arrays.toString(a);
        if (v instanceof int[] a) return java.util.Arrays.toString(a);
        if (v instanceof long[] a) return java.util.Arrays.toString(a);
        if (v instanceof Byte) return v + "b";
        if (v instanceof Short) return v + "s";
        if (v instanceof Long) return v + "L";
        if (v instanceof Float) return v + "f";
        if (v instanceof Double) return v + "d";
        return String.valueOf(v);
    }
}
