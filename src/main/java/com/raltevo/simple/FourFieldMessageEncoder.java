/*
 * Singleton ObjectEncoder for FourFieldMessage values written to a DataEncoderContext. Its static
 * initializer builds ProtoTagAnnotation descriptors for field tags 1 to 4 in the default encoding
 * mode, and hands the tag 4 descriptor and its map to AnnotationMaps.store.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FourFieldMessageEncoder implements ObjectEncoder {
    public static final FourFieldMessageEncoder INSTANCE;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // INSTANCE is assigned first, so the instance exists before the tag descriptors are built.
        INSTANCE = new FourFieldMessageEncoder();
        Annotation annotation = new ProtoTagAnnotation(1, encodingMode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = new ProtoTagAnnotation(2, encodingMode);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new ProtoTagAnnotation(3, encodingMode);
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        ProtoTagAnnotation tag4 = new ProtoTagAnnotation(4, encodingMode);
        HashMap map4 = new HashMap<>();
        AnnotationMaps.store(tag4, map4, tag4, map4);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so a value of any other type fails with
        // ClassCastException.
        FourFieldMessage message = (FourFieldMessage) obj;
        DataEncoderContext context = (DataEncoderContext) obj2;
        throw null;
    }
}
