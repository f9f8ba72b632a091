/*
 * Singleton ObjectEncoder for ConfigRecord values, created in the static initializer. That
 * initializer also builds FieldTag annotations numbered 1 to 5, each with FieldEncoding.DEFAULT.
 * Tags 1 to 4 are each put into a single-entry map keyed by their annotation type, and tag 5 is
 * passed with a fresh map to AnnotationMaps.put. encode takes the record and a DataEncoderContext
 * as Object and casts each to its concrete type.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigEncoder implements ObjectEncoder {

  public static final ConfigEncoder INSTANCE;

  static {
    FieldEncoding encoding = FieldEncoding.DEFAULT;
    INSTANCE = new ConfigEncoder();
    Annotation annotation = new FieldTag(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new FieldTag(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new FieldTag(3, encoding);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = new FieldTag(4, encoding);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    FieldTag tag = new FieldTag(5, encoding);
    HashMap map8 = new HashMap<>();
    AnnotationMaps.put(tag, map8, tag, map8);
  }

  /**
   * Arguments must be a ConfigRecord and a DataEncoderContext, or the casts throw
   * ClassCastException.
   */
  @Override
  public final void encode(Object configRecord, Object dataEncoderContext) throws IOException {
    ConfigRecord configRecord2 = (ConfigRecord) configRecord;
    DataEncoderContext dataEncoderContext2 = (DataEncoderContext) dataEncoderContext;
    throw null;
  }
}
