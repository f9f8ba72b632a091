/*
 * Shared, concurrency-safe map from string keys to long timestamps, with an initial capacity of
 * 64.
 */
package com.raltevo.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    public static final Map<String, Long> timestamps = new ConcurrentHashMap<>(64);
}
