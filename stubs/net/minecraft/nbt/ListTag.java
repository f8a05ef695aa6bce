// Stand-in for the host's net.minecraft.nbt.ListTag (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

// A list of tags of one kind (compounds or nested lists in this stand-in).
public class ListTag extends java.util.AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte m_7060_() { return TAG_LIST; }
    public byte m_7264_() { return list.isEmpty() ? TAG_END : list.get(0).m_7060_(); }
    @Override public ListTag m_6426_() {
        ListTag l = new ListTag();
        for (Tag t : list) l.list.add(t.m_6426_());
        return l;
    }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { return list.set(i, t); }
    @Override public void add(int i, Tag t) { list.add(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public String toString() { return list.toString(); }
}
