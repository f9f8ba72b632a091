/*
 * Encoder for EncodedEvent values with seven proto field tags, numbered 1 through 7, all in
 * DEFAULT mode. The tags are built once, when the class loads. Only the seventh is handed to
 * ProtoRegistry.addAnnotation, together with an empty map. Callers share the single INSTANCE
 * rather than constructing their own.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class EventEncoder3 implements ObjectEncoder {
   public static final EventEncoder3 INSTANCE = new EventEncoder3();

   static {
      // Tags 1 to 6 each follow the same steps: put the tag into a new HashMap keyed by its
      // annotation type, then make an unmodifiable copy of that map.
      Annotation tag = new ProtoTagAnnotation(1, EncodingMode.DEFAULT);
      java.util.Map firstProperties = new HashMap();
      firstProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(firstProperties));
      tag = new ProtoTagAnnotation(2, EncodingMode.DEFAULT);
      java.util.Map secondProperties = new HashMap();
      secondProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(secondProperties));
      tag = new ProtoTagAnnotation(3, EncodingMode.DEFAULT);
      java.util.Map thirdProperties = new HashMap();
      thirdProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(thirdProperties));
      tag = new ProtoTagAnnotation(4, EncodingMode.DEFAULT);
      java.util.Map fourthProperties = new HashMap();
      fourthProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(fourthProperties));
      tag = new ProtoTagAnnotation(5, EncodingMode.DEFAULT);
      java.util.Map fifthProperties = new HashMap();
      fifthProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(fifthProperties));
      tag = new ProtoTagAnnotation(6, EncodingMode.DEFAULT);
      java.util.Map sixthProperties = new HashMap();
      sixthProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(sixthProperties));
      // The last tag passes the same tag object and the same map as both pairs of arguments.
      ProtoTagAnnotation lastTag = new ProtoTagAnnotation(7, EncodingMode.DEFAULT);
      HashMap seventhProperties = new HashMap();
      ProtoRegistry.addAnnotation(lastTag, seventhProperties, lastTag, seventhProperties);
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Casting fails with ClassCastException for anything but an EncodedEvent and an
      // ObjectEncoderContext.
      EncodedEvent event = (EncodedEvent)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
