/*
 * Singleton ObjectEncoder for ShapeData values written to a DataEncoderContext. Its static
 * initializer builds ProtoTagAnnotation descriptors for field tags 1 to 3 in the default encoding
 * mode, and hands the tag 3 descriptor and its map to AnnotationMaps.store.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ShapeDataEncoder implements ObjectEncoder {
    public static final ShapeDataEncoder INSTANCE;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // INSTANCE is assigned before the tag descriptors are built.
        INSTANCE = new ShapeDataEncoder();
        Annotation annotation = new ProtoTagAnnotation(1, encodingMode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = new ProtoTagAnnotation(2, encodingMode);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtoTagAnnotation tag3 = new ProtoTagAnnotation(3, encodingMode);
        HashMap map3 = new HashMap<>();
        AnnotationMaps.store(tag3, map3, tag3, map3);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so a value of any other type fails with
        // ClassCastException.
        ShapeData shapeData = (ShapeData) obj;
        DataEncoderContext context = (DataEncoderContext) obj2;
        throw null;
    }
}
