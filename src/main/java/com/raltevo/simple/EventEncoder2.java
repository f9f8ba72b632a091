/*
 * Provides one shared encoder instance for EventMessage values, built once in a static
 * initializer. That initializer creates tag annotations numbered 1 through 6 in the default
 * encoding mode. It hands the sixth, with an empty property map, to FieldProperties.register. The
 * encode method then receives the message together with a DataEncoderContext.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventEncoder2 implements ObjectEncoder {
    /**
     * Single shared instance: the class has no fields, so every caller uses the same stateless
     * encoder.
     */
    public static final EventEncoder2 INSTANCE;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new EventEncoder2();
        // Each block keys its map by the annotation's own type, so one map holds at most one
        // annotation per annotation type.
        Annotation field1Tag = new ProtoTagAnnotation(1, mode);
        Map field1Properties = new HashMap<>();
        field1Properties.put(field1Tag.annotationType(), field1Tag);
        Collections.unmodifiableMap(new HashMap<>(field1Properties));
        Annotation field2Tag = new ProtoTagAnnotation(2, mode);
        Map field2Properties = new HashMap<>();
        field2Properties.put(field2Tag.annotationType(), field2Tag);
        Collections.unmodifiableMap(new HashMap<>(field2Properties));
        Annotation field3Tag = new ProtoTagAnnotation(3, mode);
        Map field3Properties = new HashMap<>();
        field3Properties.put(field3Tag.annotationType(), field3Tag);
        Collections.unmodifiableMap(new HashMap<>(field3Properties));
        Annotation field4Tag = new ProtoTagAnnotation(4, mode);
        Map field4Properties = new HashMap<>();
        field4Properties.put(field4Tag.annotationType(), field4Tag);
        Collections.unmodifiableMap(new HashMap<>(field4Properties));
        Annotation field5Tag = new ProtoTagAnnotation(5, mode);
        Map field5Properties = new HashMap<>();
        field5Properties.put(field5Tag.annotationType(), field5Tag);
        Collections.unmodifiableMap(new HashMap<>(field5Properties));
        ProtoTagAnnotation field6Tag = new ProtoTagAnnotation(6, mode);
        HashMap field6Properties = new HashMap<>();
        FieldProperties.register(field6Tag, field6Properties, field6Tag, field6Properties);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be an EventMessage and the context a DataEncoderContext; any other type
        // fails here with ClassCastException.
        EventMessage message = (EventMessage) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        throw null;
    }
}
