/*
 * A shared, stateless encoder that writes a Boolean to a ValueEncoderContext as a primitive
 * boolean.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder<Boolean> {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override // com.raltevo.simple.ValueEncoder
    public void encode(Boolean bool, ValueEncoderContext valueEncoderContext) throws IOException {
        EncoderConfig.Defaults defaults = EncoderConfig.DEFAULTS;
        // Unboxing makes a null Boolean throw NullPointerException before anything is written.
        valueEncoderContext.add(bool.booleanValue());
    }
}
