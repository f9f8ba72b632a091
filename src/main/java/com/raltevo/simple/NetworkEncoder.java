/*
 * Supplies one shared NetworkProto encoder through INSTANCE. The static block registers tag 1,
 * with the default int encoding and an empty map, through ProtoRegistry.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.HashMap;

public final class NetworkEncoder implements ObjectEncoder {
    public static final NetworkEncoder INSTANCE;

    // Builds the field tag annotation map; the result is not kept.
    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new NetworkEncoder();
        ProtoTagAnnotation firstTag = new ProtoTagAnnotation(1, intEncoding);
        HashMap firstMap = new HashMap<>();
        ProtoRegistry.register(firstTag, firstMap, firstTag, firstMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails here with ClassCastException.
        NetworkProto network = (NetworkProto) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        throw null;
    }
}
