// Stand-in for the host's net.minecraft.core.NonNullList (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core;

public class NonNullList<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list;
    private final E defaultValue; // null for the growable list from m_122779_

    protected NonNullList(java.util.List<E> list) {
        this(list, null);
    }

    protected NonNullList(java.util.List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    // fixed size, every slot starts as (and is cleared to) the default value
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        java.util.Objects.requireNonNull(defaultValue);
        Object[] a = new Object[size];
        java.util.Arrays.fill(a, defaultValue);
        @SuppressWarnings("unchecked") java.util.List<E> l = (java.util.List<E>) java.util.Arrays.asList(a);
        return new NonNullList<>(l, defaultValue);
    }

    @Override
    public E set(int index, E value) {
        return list.set(index, java.util.Objects.requireNonNull(value));
    }

    @Override
    public void add(int index, E value) {
        list.add(index, java.util.Objects.requireNonNull(value));
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public void clear() {
        if (defaultValue == null) list.clear();
        else for (int i = 0; i < list.size(); i++) list.set(i, defaultValue);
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
