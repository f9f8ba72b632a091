/*
 * Stateless ObjectFunction singleton that casts its input to byte[]. Other types throw
 * ClassCastException, and null passes through.
 */
package com.raltevo.simple;

public final class ByteArrayCaster implements ObjectFunction {
    public static final ByteArrayCaster INSTANCE = new ByteArrayCaster();

    @Override
    public final Object apply(Object data) {
        return (byte[]) data;
    }
}
