// Stand-in for the host's net.minecraft.core.NonNullList (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core;

public class NonNullList<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list;

    protected NonNullList(java.util.List<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
