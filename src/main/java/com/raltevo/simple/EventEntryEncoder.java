/*
 * The shared EventEntry encoder instance. Its static initializer declares protobuf field tags 1
 * and 2 in DEFAULT encoding mode and hands the tag-2 annotation to ProtoRegistry.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class EventEntryEncoder implements ObjectEncoder<EventEntry> {
    /**
     * Declared above the static block, so it is created before the tag annotations are built.
     */
    public static final EventEntryEncoder INSTANCE = new EventEntryEncoder();

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        ProtoTagAnnotation protoTagAnnotation = new ProtoTagAnnotation(1, encodingMode);
        HashMap hashMap = new HashMap();
        hashMap.put(protoTagAnnotation.annotationType(), protoTagAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        ProtoTagAnnotation protoTagAnnotation2 = new ProtoTagAnnotation(2, encodingMode);
        HashMap hashMap2 = new HashMap();
        // The same tag-2 annotation and the same fresh empty map are passed as both the first and
        // the second argument pair.
        ProtoRegistry.register(protoTagAnnotation2, hashMap2, protoTagAnnotation2, hashMap2);
    }

    @Override // com.raltevo.simple.ObjectEncoder
    public final void encode(EventEntry eventEntry, DataEncoderContext dataEncoderContext) throws IOException {
        throw null;
    }
}
