/*
 * Singleton ObjectEncoder for TwoFieldMessage values written to a DataEncoderContext. Its static
 * initializer builds ProtoTagAnnotation descriptors for field tags 1 and 2 in the default encoding
 * mode, and hands the tag 2 descriptor and its map to AnnotationMaps.store.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwoFieldMessageEncoder implements ObjectEncoder {
    public static final TwoFieldMessageEncoder INSTANCE;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // INSTANCE is assigned before the tag descriptors are built.
        INSTANCE = new TwoFieldMessageEncoder();
        Annotation annotation = new ProtoTagAnnotation(1, encodingMode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtoTagAnnotation tag2 = new ProtoTagAnnotation(2, encodingMode);
        HashMap map2 = new HashMap<>();
        AnnotationMaps.store(tag2, map2, tag2, map2);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so a value of any other type fails with
        // ClassCastException.
        TwoFieldMessage message = (TwoFieldMessage) obj;
        DataEncoderContext context = (DataEncoderContext) obj2;
        throw null;
    }
}
