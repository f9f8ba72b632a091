/*
 * Supplies int arrays to an array pool: it creates them by length, reads their length, and reports
 * 4 bytes per element and a log tag.
 */
package com.raltevo.simple;

public final class IntArrayPool implements ArrayPoolAdapter<int[]> {
    @Override
    public int getElementSizeInBytes() {
        return 4;
    }

    @Override
    public int getLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public Object newArray(int length) {
        return new int[length];
    }
}
