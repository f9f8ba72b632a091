package com.raltevo.simple;

/**
 * A function from one object to another, as {@link ByteArrayCaster} implements it.
 */
public interface ObjectFunction {
    Object apply(Object data);
}
