/*
 * Singleton ObjectEncoder for SingleFieldMessage values written to a DataEncoderContext. Its
 * static initializer builds a ProtoTagAnnotation for field tag 1 in the default encoding mode and
 * hands it to AnnotationMaps.store.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.HashMap;

public final class SingleFieldMessageEncoder implements ObjectEncoder {
    public static final SingleFieldMessageEncoder INSTANCE;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        INSTANCE = new SingleFieldMessageEncoder();
        ProtoTagAnnotation tag1 = new ProtoTagAnnotation(1, encodingMode);
        HashMap map = new HashMap<>();
        AnnotationMaps.store(tag1, map, tag1, map);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so a value of any other type fails with
        // ClassCastException.
        SingleFieldMessage message = (SingleFieldMessage) obj;
        DataEncoderContext context = (DataEncoderContext) obj2;
        throw null;
    }
}
