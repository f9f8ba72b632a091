package com.raltevo.simple;

import android.content.Context;

import java.util.Map;

/** Tracks one event of the report SDK; it is sent by DeviceReporter. */
public class EventTracker {
    private static EventTracker instance;

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void track(String name, long time, Map<String, Object> data) {
        DeviceReporter.report(name, time, data);
    }
}
