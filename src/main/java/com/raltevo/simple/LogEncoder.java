/*
 * Provides a shared encoder instance for LogMessage values. Its static initializer builds a single
 * tag annotation numbered 1 in the default mode and registers it, with an empty property map,
 * through FieldProperties.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.HashMap;

public final class LogEncoder implements ObjectEncoder {
    public static final LogEncoder INSTANCE;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new LogEncoder();
        ProtoTagAnnotation field1Tag = new ProtoTagAnnotation(1, mode);
        HashMap field1Properties = new HashMap<>();
        FieldProperties.register(field1Tag, field1Properties, field1Tag, field1Properties);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogMessage logMessage = (LogMessage) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        throw null;
    }
}
