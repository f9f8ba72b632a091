package com.raltevo.simple;

import android.content.Context;
import android.content.SharedPreferences;

/** The report SDK's store: which one-time events already happened, and the main event's name. */
public class EventStore {
    public static SharedPreferences getPrefs() {
        return EventReporter.context.getSharedPreferences("report_event_store", Context.MODE_PRIVATE);
    }

    public static void markEvent(String name) {
        getPrefs().edit().putBoolean("key_event_happened_" + name, true).apply();
    }

    /** Null until a main event name is stored. */
    public static MainEvent getMainEvent() {
        String name = getPrefs().getString("key_main_event", null);
        return name == null ? null : new MainEvent(name);
    }
}
