/*
 * Configurator mapping classes to ObjectEncoder instances. register stores or replaces a class's
 * encoder, removes that class from ignoredTypes, and returns this so calls can chain.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements Configurator {
    public static final int EMPTY_FLAG = 0;
    public final Map encoders = new HashMap<>();
    public final Map ignoredTypes = new HashMap<>();
    public final ObjectEncoder fallbackEncoder = FallbackEncoders.DEFAULT;

    @Override
    @NonNull
    public final Configurator register(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
        encoders.put(cls, objectEncoder);
        ignoredTypes.remove(cls);
        return this;
    }
}
