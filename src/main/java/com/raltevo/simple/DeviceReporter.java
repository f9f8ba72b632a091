package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one event of the report SDK to its host (EventReporter.getBaseUrl() + /api/v1/event) on
 * the SDK's executor: the event name, its time, the app key and the parameters as JSON. A failed
 * send is dropped.
 */
public class DeviceReporter {
    public static Handler handler = new Handler(Looper.getMainLooper());

    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(BackendRedirect.INSTANCE).build();

    public static void report(String name, long time, Map<String, Object> data) {
        Map<String, Object> body = new HashMap<>();
        body.put("event", name);
        body.put("time", time);
        body.put("appKey", EventReporter.config != null ? EventReporter.config.appKey : null);
        if (data != null) {
            body.put("params", data);
        }
        String json = GsonProvider.getGson().toJson(body);
        Request request = new Request.Builder()
                .url(EventReporter.getBaseUrl() + "/api/v1/event")
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8")))
                .build();
        EventReporter.executor.execute(() -> {
            try (Response ignored = client.newCall(request).execute()) {
                // the answer is not read
            } catch (Exception e) {
                // a failed send is dropped
            }
        });
    }
}
