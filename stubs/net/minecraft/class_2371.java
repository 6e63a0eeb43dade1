// Stand-in for Minecraft's fixed-size list (class_2371): only what this mod calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

public class class_2371<E> extends AbstractList<E> {
    private final Object[] items;

    private class_2371(Object[] items) {
        this.items = items;
    }

    public static <E> class_2371<E> method_10213(int size, E fill) {
        Object[] items = new Object[size];
        Arrays.fill(items, fill);
        return new class_2371<>(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public E set(int index, E item) {
        E old = get(index);
        // Accepts a null item, which Minecraft's list rejects.
        items[index] = item;
        return old;
    }

    @Override
    public int size() {
        return items.length;
    }
}
