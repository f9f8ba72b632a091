/*
 * Singleton ObjectEncoder for EventRecord2 values, created in the static initializer. That
 * initializer also builds FieldTag 1, put into a single-entry map keyed by its annotation type,
 * and FieldTag 2, passed with a fresh map to AnnotationMaps.put, both with FieldEncoding.DEFAULT.
 * encode casts its two Object arguments to EventRecord2 and DataEncoderContext.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventEncoder implements ObjectEncoder {

  public static final EventEncoder INSTANCE;

  static {
    FieldEncoding encoding = FieldEncoding.DEFAULT;
    INSTANCE = new EventEncoder();
    Annotation annotation = new FieldTag(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    FieldTag tag = new FieldTag(2, encoding);
    HashMap map2 = new HashMap<>();
    AnnotationMaps.put(tag, map2, tag, map2);
  }

  @Override
  public final void encode(Object eventRecord, Object dataEncoderContext) throws IOException {
    com.raltevo.simple.EventRecord2 EventRecord = (com.raltevo.simple.EventRecord2) eventRecord;
    DataEncoderContext dataEncoderContext2 = (DataEncoderContext) dataEncoderContext;
    throw null;
  }
}
