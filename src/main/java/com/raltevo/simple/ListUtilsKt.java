package com.raltevo.simple;

import java.util.ArrayList;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ListUtilsKt<E> {

    /**
     * Zero and negative levels are rejected; 1 is the smallest accepted value.
     */
    public static final void checkPositiveParallelism(int i) {
        boolean z = i >= 1;
        if (!z) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + i);
        }
    }

    // Keeps a single item as is and switches to an ArrayList once a second item is added.
    public static final Object appendItem(Object obj, Object obj2) {
        // A null accumulator means empty, so the first item is returned unwrapped.
        if (obj == null) {
            obj = obj2;
        } else if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
        } else {
            // The list starts with capacity 4, leaving room for two more items before it grows.
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(obj);
            arrayList.add(obj2);
            obj = arrayList;
        }
        return obj;
    }
}
