/*
 * Reports analytics events through DeviceReporter, each at most once per stored
 * key_event_happened_ flag. reportEvent first decides whether the install is an upgrade and caches
 * the answer in UpgradeCache; upgrade installs are filtered to a fixed set of names, while other
 * installs send any name. Static fields hold the Context and the loaded AppConfig. context must be
 * assigned before the first reportEvent, because that call reads package info through it while the
 * cache is empty.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventReporter {

    public static Context context;
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public static AppConfig appConfig;
    public static AnalyticsConfig config;
    public static boolean enabled;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The payment currency's switch cases by ordinal: CNY (0) is case 1, USD (1) case 2.
     */
    public static class CurrencyMapping {
        public static final int[] ordinals = {1, 2};
    }

    /**
     * Falls back to a fixed report host when no config is loaded or its base URL is null or empty.
     */
    public static String getBaseUrl() {
        String baseUrl = appConfig != null ? appConfig.baseUrl : null;
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://report.example";
        }
        return baseUrl;
    }

    public static Settings getSettings() {
        return appConfig != null ? appConfig.settings : null;
    }

    public static boolean isEnabled() {
        // Returns false until an AppConfig is assigned.
        return appConfig != null && appConfig.enabled;
    }

    @Nullable
    public static String getReferrer(Activity activity) {
        // Reads the private referrer field of Activity by reflection, tracks it as
        // xh_launch_referrer and returns it; any Throwable along the way makes the method return
        // null.
        try {
            Field field = Activity.class.getDeclaredField("mReferrer");
            field.setAccessible(true);
            String referrer = (String) field.get(activity);
            HashMap<String, Object> data = new HashMap<>();
            data.put("referrer", referrer);
            long startTime = System.currentTimeMillis();
            Handler handler = DeviceReporter.handler;
            EventTracker.getInstance(context).track("xh_launch_referrer", startTime, data);
            return referrer;
        } catch (Throwable e) {
        }
        return null;
    }

    public static void reportEvent(String name, Map<String, Object> data, boolean useHeartbeat) {
        boolean isUpgradeUser = false;
        if (UpgradeCache.upgradeUser != null) {
            isUpgradeUser = UpgradeCache.upgradeUser;
        } else {
            // An install counts as an upgrade when its first install time and last update time
            // differ: first=1000, last=1000 gives false, while first=1000, last=5000 gives true.
            // On NameNotFoundException the result stays false and nothing is cached, so the next
            // call tries again.
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        0);
                long first = packageInfo.firstInstallTime;
                long last = packageInfo.lastUpdateTime;
                isUpgradeUser = first != last;
                UpgradeCache.upgradeUser = isUpgradeUser;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (isUpgradeUser) {
            // Sends xh_is_upgrade_user once per stored flag, before the requested event itself is
            // checked.
            if (!EventStore.getPrefs().getBoolean("key_event_happened_" + "xh_is_upgrade_user", false)) {
                EventStore.markEvent("xh_is_upgrade_user");
                long startTime = System.currentTimeMillis();
                DeviceReporter.report("xh_is_upgrade_user", startTime, null);
            }
        }
        // Upgrade users only report the events listed here, unless the caller forces it
        boolean reportable = (!useHeartbeat
                && !TextUtils.equals(name, "xh_alive")
                && !TextUtils.equals(name, "xh_start")
                && !TextUtils.equals(name, "xh_device")
                && !TextUtils.equals(name, "xh_heartbeat")
                && !TextUtils.equals(name, "xh_png_level")
                && !TextUtils.equals(name, "xh_main")
                && !TextUtils.equals(name, "xh_is_ibu")
                && !TextUtils.equals(name, "xh_is_db_mode")
                && !TextUtils.equals(name, "xh_is_debugger_cond")
                && !TextUtils.equals(name, "xh_is_plugged_usb")
                && !TextUtils.equals(name, "xh_is_root")
                && !TextUtils.equals(name, "xh_is_xposed_ext")
                && !TextUtils.equals(name, "xh_maybe_emulator")
                && !TextUtils.equals(name, "xh_is_emulator")
                && !TextUtils.equals(name, "xh_is_acb_enabled")
                && !TextUtils.equals(name, "xh_is_vpn2")
                && !TextUtils.equals(name, "xh_is_vpn")
                && !TextUtils.equals(name, "xh_is_development_enabled")
                && !TextUtils.equals(name, "xh_is_adb_enabled")
                && !TextUtils.equals(name, "xh_is_upgrade_user")
                && !TextUtils.equals(name, "xh_ubc")
                && !TextUtils.equals(name, "xh_launch_referrer")) ? false
                : true;
        // Non-upgrade installs skip this filter; for an upgrade install, an unlisted name with
        // useHeartbeat false returns here without reporting.
        if (isUpgradeUser && !reportable) {
            return;
        }
        if (!EventStore.getPrefs().getBoolean("key_event_happened_" + name, false)) {
            // Marks the event before sending it, so the once-only flag is updated ahead of the
            // xh_main recursion below.
            EventStore.markEvent(name);
            long startTime = System.currentTimeMillis();
            DeviceReporter.report(name, startTime, data);
            MainEvent main = EventStore.getMainEvent();
            // When this event matches the stored main event's name, xh_main is reported as well;
            // with useHeartbeat false it still passes the upgrade filter, because xh_main is on
            // the list.
            if (main != null && TextUtils.equals(name, main.name)) {
                reportEvent("xh_main", null, false);
            }
        }
    }

}
