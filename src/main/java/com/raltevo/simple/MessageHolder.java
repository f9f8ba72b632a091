/*
 * Mutable holder grouping a message's text, anchor, payload and callback; index stays -1 until
 * assigned.
 */
package com.raltevo.simple;

public class MessageHolder {

    public int index = -1;
    public ViewTarget anchor;
    public Request2<?> payload;
    public CharSequence text;
    public SizedBase callback;
}
