/*
 * Singleton ObjectEncoder for ClientInfo records, created in the static initializer. That
 * initializer also builds FieldTag annotations numbered 1 to 3, each with FieldEncoding.DEFAULT.
 * The first two are put into single-entry maps keyed by their annotation type, and the third is
 * passed with a fresh map to AnnotationMaps.put. encode takes the record and a DataEncoderContext
 * as Object and casts each to its concrete type.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClientInfoEncoder implements ObjectEncoder {

  public static final ClientInfoEncoder INSTANCE;

  static {
    FieldEncoding encoding = FieldEncoding.DEFAULT;
    INSTANCE = new ClientInfoEncoder();
    Annotation annotation = new FieldTag(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new FieldTag(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    FieldTag tag = new FieldTag(3, encoding);
    HashMap map4 = new HashMap<>();
    AnnotationMaps.put(tag, map4, tag, map4);
  }

  /**
   * Arguments must be a ClientInfo and a DataEncoderContext, or the casts throw
   * ClassCastException.
   */
  @Override
  public final void encode(Object clientInfo, Object dataEncoderContext) throws IOException {
    com.raltevo.simple.ClientInfo clientInfo2 = (com.raltevo.simple.ClientInfo) clientInfo;
    DataEncoderContext dataEncoderContext2 = (DataEncoderContext) dataEncoderContext;
    throw null;
  }
}
