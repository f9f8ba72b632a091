/*
 * Provides one shared ObjectEncoder instance for Message values, created in a static block that
 * also sets up tag annotations.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder implements ObjectEncoder {
    public static final ProtoEncoder INSTANCE;

    static {
        // Builds ProtoTagAnnotation values for tags 1, 2 and 3, all in DEFAULT mode; tag 3 is
        // passed to AnnotationMaps.register twice, along with an empty property map.
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ProtoEncoder();
        Annotation annotation = new ProtoTagAnnotation(1, mode);
        Map properties = new HashMap<>();
        properties.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(properties));
        Annotation annotation1 = new ProtoTagAnnotation(2, mode);
        Map properties2 = new HashMap<>();
        properties2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        ProtoTagAnnotation tag3 = new ProtoTagAnnotation(3, mode);
        HashMap properties3 = new HashMap<>();
        AnnotationMaps.register(tag3, properties3, tag3, properties3);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Callers must pass a Message and a DataEncoderContext; any other types fail here with
        // ClassCastException.
        Message message = (Message) obj;
        DataEncoderContext encoderContext = (DataEncoderContext) obj2;
        throw new NullPointerException();
    }
}
