/*
 * The shared ValueHolder encoder instance. Its static initializer declares protobuf field tags 1
 * through 4, all in DEFAULT encoding mode, and passes the last of them to ProtoRegistry.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ValueHolderEncoder implements ObjectEncoder<ValueHolder> {
    /**
     * Declared above the static block, so Java's textual initialization order creates it before
     * any tag annotation exists.
     */
    public static final ValueHolderEncoder INSTANCE = new ValueHolderEncoder();

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // Tags 1 to 3 follow one pattern: each ProtoTagAnnotation goes into a one-entry map keyed
        // by its annotationType(), and that map is copied into an unmodifiable map.
        ProtoTagAnnotation protoTagAnnotation = new ProtoTagAnnotation(1, encodingMode);
        HashMap hashMap = new HashMap();
        hashMap.put(protoTagAnnotation.annotationType(), protoTagAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        ProtoTagAnnotation protoTagAnnotation2 = new ProtoTagAnnotation(2, encodingMode);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(protoTagAnnotation2.annotationType(), protoTagAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        ProtoTagAnnotation protoTagAnnotation3 = new ProtoTagAnnotation(3, encodingMode);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(protoTagAnnotation3.annotationType(), protoTagAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        ProtoTagAnnotation protoTagAnnotation4 = new ProtoTagAnnotation(4, encodingMode);
        HashMap hashMap4 = new HashMap();
        // The tag-4 annotation and a fresh empty map are each passed twice, filling both argument
        // pairs of register.
        ProtoRegistry.register(protoTagAnnotation4, hashMap4, protoTagAnnotation4, hashMap4);
    }

    @Override // com.raltevo.simple.ObjectEncoder
    public final void encode(ValueHolder valueHolder, DataEncoderContext dataEncoderContext) throws IOException {
        throw null;
    }
}
