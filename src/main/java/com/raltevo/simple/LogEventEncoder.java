/*
 * Supplies one shared encoder for LogEventProto values through INSTANCE. The static block creates
 * the instance, builds tag 1 with the default int encoding, and passes tag 2 with an empty map to
 * ProtoRegistry.register. The encode method casts its arguments to the proto and to
 * DataEncoderContext.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE;

    // Builds the field tag annotation maps; the results are not kept.
    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new LogEventEncoder();
        Annotation firstTag = new ProtoTagAnnotation(1, intEncoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        ProtoTagAnnotation secondTag = new ProtoTagAnnotation(2, intEncoding);
        HashMap secondMap = new HashMap<>();
        ProtoRegistry.register(secondTag, secondMap, secondTag, secondMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any other value type fails here with ClassCastException.
        LogEventProto logEvent = (LogEventProto) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        throw null;
    }
}
