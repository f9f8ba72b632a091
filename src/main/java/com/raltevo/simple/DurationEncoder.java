/*
 * Supplies one shared encoder for DurationProto values through INSTANCE. The static block creates
 * the instance and builds tags 1 and 2 with the default int encoding. It then passes tag 3, with
 * an empty map, to ProtoRegistry.register. The encode method casts its Object arguments to the
 * proto and to DataEncoderContext.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DurationEncoder implements ObjectEncoder {
    public static final DurationEncoder INSTANCE;

    // Builds the field tag annotation maps; the results are not kept.
    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new DurationEncoder();
        Annotation firstTag = new ProtoTagAnnotation(1, intEncoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new ProtoTagAnnotation(2, intEncoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        ProtoTagAnnotation thirdTag = new ProtoTagAnnotation(3, intEncoding);
        HashMap thirdMap = new HashMap<>();
        ProtoRegistry.register(thirdTag, thirdMap, thirdTag, thirdMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails here with ClassCastException.
        DurationProto duration = (DurationProto) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        throw null;
    }
}
