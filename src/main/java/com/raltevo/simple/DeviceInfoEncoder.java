/*
 * Encoder for DeviceInfo values. When the class loads, it builds proto field tags 1 to 3, all in
 * DEFAULT mode, and passes the third to ProtoRegistry.addAnnotation. Callers share the single
 * INSTANCE for encode calls.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class DeviceInfoEncoder implements ObjectEncoder {
   public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

   static {
      // Tags 1 and 2 each go into a fresh HashMap keyed by the tag's annotation type, which is
      // then copied into an unmodifiable map.
      ProtoTagAnnotation tag = new ProtoTagAnnotation(1, EncodingMode.DEFAULT);
      HashMap firstProperties = new HashMap();
      firstProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(firstProperties));
      tag = new ProtoTagAnnotation(2, EncodingMode.DEFAULT);
      HashMap secondProperties = new HashMap();
      secondProperties.put(tag.annotationType(), tag);
      Collections.unmodifiableMap(new HashMap(secondProperties));
      tag = new ProtoTagAnnotation(3, EncodingMode.DEFAULT);
      HashMap thirdProperties = new HashMap();
      ProtoRegistry.addAnnotation(tag, thirdProperties, tag, thirdProperties);
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both casts throw ClassCastException unless given a DeviceInfo and an ObjectEncoderContext.
      DeviceInfo info = (DeviceInfo)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
