/*
 * Supplies one shared encoder for ClientInfoProto values through INSTANCE. Class loading first
 * creates that instance, then builds field tags numbered 1 to 4, all with the default int
 * encoding. Only the fourth tag, with a fresh empty map, is handed to ProtoRegistry.register. The
 * encode method receives its value and context as plain Objects and casts them to the proto and to
 * DataEncoderContext.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClientInfoEncoder2 implements ObjectEncoder {
    public static final ClientInfoEncoder2 INSTANCE;

    // Builds the field tag annotation maps; the results are not kept.
    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new ClientInfoEncoder2();
        Annotation firstTag = new ProtoTagAnnotation(1, intEncoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new ProtoTagAnnotation(2, intEncoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        Annotation thirdTag = new ProtoTagAnnotation(3, intEncoding);
        Map thirdMap = new HashMap<>();
        thirdMap.put(thirdTag.annotationType(), thirdTag);
        Collections.unmodifiableMap(new HashMap<>(thirdMap));
        ProtoTagAnnotation fourthTag = new ProtoTagAnnotation(4, intEncoding);
        HashMap fourthMap = new HashMap<>();
        ProtoRegistry.register(fourthTag, fourthMap, fourthTag, fourthMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Passing anything other than a ClientInfoProto, or a context other than a
        // DataEncoderContext, fails here with ClassCastException.
        ClientInfoProto clientInfo = (ClientInfoProto) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        throw null;
    }
}
