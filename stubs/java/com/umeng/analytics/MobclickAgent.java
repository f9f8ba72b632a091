// Stand-in for Umeng analytics (com.umeng.umsdk:common is served, but its Java 7 class files carry
// no stack map frames, so the JVM under Robolectric rejects them with a VerifyError): events are
// kept in memory on this machine instead of being sent to the analytics service.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** The events recorded so far, each as "id" or "id {attributes}". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(eventId + " " + attributes);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        EVENTS.add(eventId + " " + attributes);
    }
}
