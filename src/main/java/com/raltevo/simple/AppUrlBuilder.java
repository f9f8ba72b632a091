/*
 * Builds a request URL by appending a query string of device, app and environment attributes to a
 * given base URL. Each call fills one map with values, then walks its entries to append key=value
 * pairs, URL-encoding only the string values. Costly lookups are kept in static fields of helper
 * classes, where null or a sentinel means not yet read, so later calls reuse them. These lookups
 * cover the device id, version info, MAC, channel, install time, installer, OS brand, root state
 * and accessibility apps. The static aCode and oCode fields are filled lazily the same way.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AppUrlBuilder {
    /**
     * Source for oCode; it is read only by a call that finds oCode empty, so changes made after a
     * non-empty oCode exists have no effect here.
     */
    public static String deviceId = "";
    /**
     * Encoded Android id, derived on the first call that finds it empty.
     */
    public static String aCode;
    public static String oCode;

    public static String buildUrl(Context context, String url) {
        StringBuilder sb = new StringBuilder(url);
        // Chooses the separator so existing parameters are kept: "api/list" becomes "api/list?"
        // and "api/list?p=1" becomes "api/list?p=1&".
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        // Raw HashMap, so parameter order in the result follows hash order, not insertion order;
        // keys must be Strings because the final loop casts them.
        HashMap hashMap = new HashMap();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        hashMap.put("w", metrics.widthPixels);
        hashMap.put("h", metrics.heightPixels);
        hashMap.put("model", Build.MODEL);
        hashMap.put("manu", Build.MANUFACTURER);
        hashMap.put("brand", Build.BRAND);
        hashMap.put("sysv", Build.VERSION.SDK_INT);
        // The device id is read once and cached; a stored value is preferred over the telephony one
        Context appContext = AppFacade.appContext;
        String imei = DeviceQueryCache.imei;
        // Null means not yet attempted; after one attempt the cache holds a string, possibly
        // empty, and no further reads happen while the static field keeps that value.
        if (imei == null) {
            if (appContext != null) {
                try {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null
                            && DeviceQueryCache.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                        String deviceImei;
                        try {
                            // When the privacy setting forbids it, an empty id is cached;
                            // otherwise a stored value is used first, and only an empty one
                            // triggers the telephony read, whose result is saved for later.
                            if (PrivacySettings.getInstance().isDeviceIdAllowed()) {
                                deviceImei = ImeiStore.load();
                                if (TextUtils.isEmpty(deviceImei)) {
                                    deviceImei = telephonyManager.getDeviceId();
                                    ImeiStore.save(deviceImei);
                                }
                            } else {
                                deviceImei = "";
                            }
                        } catch (Exception readError) {
                            ImeiStore.save(UUID.randomUUID().toString());
                            deviceImei = "";
                        }
                        DeviceQueryCache.imei = deviceImei;
                    }
                } catch (Exception imeiError) {
                    imeiError.printStackTrace();
                }
            }
            if (DeviceQueryCache.imei == null) {
                DeviceQueryCache.imei = "";
            }
            imei = DeviceQueryCache.imei;
        }
        // Only a digest of the id is sent; an empty id gives an empty value instead of being
        // hashed.
        hashMap.put("immd5", TextUtils.isEmpty(imei) ? "" : DeviceHelper.md5(imei));
        hashMap.put("imnewmd5", TextUtils.isEmpty(imei) ? "" : DeviceHelper.md5(imei));
        hashMap.put("local", Locale.getDefault().getCountry());
        String networkOperatorName = "";
        // Catching Throwable lets any lookup failure fall back to an empty operator code.
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                networkOperatorName = telephonyManager.getNetworkOperator();
            }
        } catch (Throwable operatorError) {
            operatorError.printStackTrace();
        }
        hashMap.put("opcode", networkOperatorName);
        TelephonyManager telephonyManager2 =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Stays 0 unless the reflective permission check succeeds and reports granted.
        int networkType = 0;
        if (telephonyManager2 != null) {
            boolean isGranted = false;
            try {
                // Permission check through reflection; each reflective step is attempted again on failure
                Class<?> contextClass = Class.forName("android.content.Context");
                Class[] parameterTypes = {String.class};
                Method method;
                try {
                    method = contextClass.getMethod("checkSelfPermission", parameterTypes);
                } catch (Exception lookupError) {
                    try {
                        method = contextClass.getMethod("checkSelfPermission", parameterTypes);
                    } catch (Exception retryError) {
                        method = contextClass.getMethod("checkSelfPermission", parameterTypes);
                    }
                }
                Object[] args = {"android.permission.READ_PHONE_STATE"};
                Object result;
                try {
                    result = method.invoke(context, args);
                } catch (Exception invokeError) {
                    result = method.invoke(context, args);
                }
                // The cast assumes the reflected call returns an Integer; any exception or cast
                // failure is swallowed and leaves isGranted false.
                isGranted = PackageManager.PERMISSION_GRANTED == ((Integer) result);
            } catch (Throwable ignored) {
            }
            if (isGranted) {
                // API 24 and up use getDataNetworkType, older levels use getNetworkType.
                if (Build.VERSION.SDK_INT >= 24) {
                    networkType = telephonyManager2.getDataNetworkType();
                } else {
                    networkType = telephonyManager2.getNetworkType();
                }
            }
        }
        hashMap.put("net", networkType);
        hashMap.put("sdkna", "3.4.6");
        String versionCode = DeviceQueryCache.versionCode;
        // Same caching scheme as the device id: null means unread, and a failed lookup caches an
        // empty string so it is not retried.
        if (versionCode == null) {
            try {
                DeviceQueryCache.versionCode = String.valueOf(
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (Throwable ignored) {
            }
            if (DeviceQueryCache.versionCode == null) {
                DeviceQueryCache.versionCode = "";
            }
            versionCode = DeviceQueryCache.versionCode;
        }
        hashMap.put("appv", versionCode);
        String versionName = DeviceQueryCache.versionName;
        // Cached like versionCode; a package lookup failure is logged and leaves an empty name.
        if (versionName == null) {
            try {
                DeviceQueryCache.versionName =
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable versionError) {
                versionError.printStackTrace();
            }
            if (DeviceQueryCache.versionName == null) {
                DeviceQueryCache.versionName = "";
            }
            versionName = DeviceQueryCache.versionName;
        }
        hashMap.put("appvn", versionName);
        hashMap.put("app", context.getPackageName());
        hashMap.put("anid", "");
        hashMap.put("oaid", "");
        // aCode and oCode are reused while non-empty; an empty encoding is recomputed on each
        // call.
        if (TextUtils.isEmpty(aCode)) {
            aCode = DeviceHelper.encode(DeviceHelper.getAndroidId(AppFacade.appContext));
        }
        hashMap.put("a_code", aCode);
        if (TextUtils.isEmpty(oCode)) {
            oCode = DeviceHelper.encode(deviceId);
        }
        hashMap.put("o_code", oCode);
        // The MAC address is read once and cached; the source depends on the platform version
        String mac = MacAddressHelper.cachedMac;
        if (mac == null) {
            // Below API 24 the address comes from the wlan0 sysfs file through a shell cat, then
            // from the eth0 file if that gave nothing.
            if (Build.VERSION.SDK_INT < 24) {
                String address = "";
                try {
                    Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                    LineNumberReader reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
                    String line = reader.readLine();
                    if (line != null) {
                        address = line.trim();
                    }
                } catch (Exception wlanError) {
                    wlanError.printStackTrace();
                }
                if ("".equals(address)) {
                    try {
                        FileReader fileReader = new FileReader("/sys/class/net/eth0/address");
                        StringBuilder content = new StringBuilder();
                        char[] buffer = new char[4096];
                        while (true) {
                            int read = fileReader.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            content.append(buffer, 0, read);
                        }
                        String text = content.toString();
                        fileReader.close();
                        // Upper-cases the text and keeps the first 17 characters, the length of a
                        // colon-separated six-byte address; shorter content throws and is caught,
                        // leaving the address empty.
                        address = text.toUpperCase().substring(0, 17);
                    } catch (Exception ethError) {
                        ethError.printStackTrace();
                    }
                }
                // Caching even an empty result means later calls skip the whole lookup.
                MacAddressHelper.cachedMac = address;
                if (address == null) {
                    MacAddressHelper.cachedMac = "";
                }
            } else if (!TextUtils.isEmpty(MacAddressHelper.readMac())) {
                MacAddressHelper.cachedMac = MacAddressHelper.readMac();
                if (MacAddressHelper.cachedMac == null) {
                    MacAddressHelper.cachedMac = "";
                }
            } else if (!TextUtils.isEmpty(MacAddressHelper.readMacFallback())) {
                MacAddressHelper.cachedMac = MacAddressHelper.readMacFallback();
                if (MacAddressHelper.cachedMac == null) {
                    MacAddressHelper.cachedMac = "";
                }
            } else {
                // Last resort: collects busybox ifconfig output up to, but not including, the
                // first line mentioning HWaddr.
                StringBuilder output = new StringBuilder();
                try {
                    Process process = Runtime.getRuntime().exec("busybox ifconfig");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null || line.contains("HWaddr")) {
                            break;
                        }
                        output.append(line);
                    }
                } catch (Exception ifconfigError) {
                    ifconfigError.printStackTrace();
                }
                String address = output.toString();
                if (address.length() > 0 && address.contains("HWaddr")) {
                    address = address.substring(address.indexOf("HWaddr") + 6, address.length() - 1);
                }
                MacAddressHelper.cachedMac = address;
                if (address == null) {
                    MacAddressHelper.cachedMac = "";
                }
            }
            mac = MacAddressHelper.cachedMac;
        }
        // Null and empty both become an empty parameter.
        hashMap.put("mac", TextUtils.isEmpty(mac) ? "" : mac);
        AppConfig config = AppFacade.config;
        // The token comes from the shared config when one exists, else it is empty.
        hashMap.put("tk", config != null ? config.token : "");
        hashMap.put("plat", "android");
        // Channel is read from manifest meta-data, defaulting to unknown when the key is absent;
        // null meta-data leaves it empty, so the next call tries again.
        if (TextUtils.isEmpty(SystemInfoHelper.channel)) {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    SystemInfoHelper.channel = metaData.getString("app.build.channel", "unknown");
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                SystemInfoHelper.channel = "unknown";
            }
        }
        hashMap.put("channel", SystemInfoHelper.channel);
        long firstInstallTime = SystemInfoHelper.firstInstallTime;
        // Values of -1 or below mean not yet read; a missing package stores 0, which ends further
        // lookups.
        if (firstInstallTime <= -1L) {
            try {
                SystemInfoHelper.firstInstallTime = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException notFound) {
                SystemInfoHelper.firstInstallTime = 0L;
            }
            firstInstallTime = SystemInfoHelper.firstInstallTime;
        }
        hashMap.put("fis", firstInstallTime);
        Context installerContext = AppFacade.appContext;
        String installer = DeviceQueryCache.installer;
        // Uses the application context from AppFacade rather than the passed context; a null
        // result or a failed lookup caches an empty installer.
        if (installer == null) {
            try {
                DeviceQueryCache.installer = installerContext.getPackageManager()
                        .getInstallerPackageName(installerContext.getPackageName());
            } catch (Exception ignored) {
            }
            if (DeviceQueryCache.installer == null) {
                DeviceQueryCache.installer = "";
            }
            installer = DeviceQueryCache.installer;
        }
        hashMap.put("installer", installer);
        // Timestamp in milliseconds, taken fresh on every call.
        hashMap.put("ts", System.currentTimeMillis());
        // HarmonyOS is detected through the OS brand reported by Huawei's BuildEx
        if (SystemInfoHelper.isHarmonyOs == null) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Class[] parameterTypes = new Class[0];
                Method method;
                try {
                    method = buildExClass.getMethod("getOsBrand", parameterTypes);
                } catch (Exception lookupError) {
                    try {
                        method = buildExClass.getMethod("getOsBrand", parameterTypes);
                    } catch (Exception retryError) {
                        method = buildExClass.getMethod("getOsBrand", parameterTypes);
                    }
                }
                Object[] args = new Object[0];
                Object osBrand;
                try {
                    osBrand = method.invoke(buildExClass, args);
                } catch (Exception invokeError) {
                    osBrand = method.invoke(buildExClass, args);
                }
                // Compared case-insensitively, so HARMONY or harmony also match.
                SystemInfoHelper.isHarmonyOs = osBrand != null && "Harmony".equalsIgnoreCase(osBrand.toString());
            } catch (Throwable harmonyError) {
                SystemInfoHelper.isHarmonyOs = Boolean.FALSE;
            }
        }
        // The block above always leaves a non-null value, so unboxing here does not meet null.
        if (SystemInfoHelper.isHarmonyOs) {
            // The version property is read once through the hidden SystemProperties.get; empty or
            // failed reads cache an empty string, and the key is added only when the brand
            // matched.
            if (SystemInfoHelper.harmonyOsVersion == null) {
                String harmonyVersion;
                try {
                    Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
                    Method getMethod = propertiesClass.getDeclaredMethod("get", String.class);
                    Object[] args = {"hw_sc.build.platform.version"};
                    Object value;
                    try {
                        value = getMethod.invoke(propertiesClass, args);
                    } catch (Exception invokeError) {
                        value = getMethod.invoke(propertiesClass, args);
                    }
                    harmonyVersion = (String) value;
                    if (TextUtils.isEmpty(harmonyVersion)) {
                        harmonyVersion = "";
                    }
                } catch (Throwable versionError) {
                    versionError.printStackTrace();
                    harmonyVersion = "";
                }
                SystemInfoHelper.harmonyOsVersion = harmonyVersion;
            }
            hashMap.put("harmony_os_vc", SystemInfoHelper.harmonyOsVersion);
        }
        MainEvent currentEvent = EventStore.getCurrentEvent();
        // Campaign fields are added only when a current event exists, each replacing null or empty
        // with an empty string.
        if (currentEvent != null) {
            hashMap.put("cid", TextUtils.isEmpty(currentEvent.cid) ? "" : currentEvent.cid);
            hashMap.put("ad_cpid", TextUtils.isEmpty(currentEvent.adCpid) ? "" : currentEvent.adCpid);
            hashMap.put("ad_aid", TextUtils.isEmpty(currentEvent.adAid) ? "" : currentEvent.adAid);
            hashMap.put("ad_cid", TextUtils.isEmpty(currentEvent.adCid) ? "" : currentEvent.adCid);
        }
        String accessToken = null;
        if (!TextUtils.isEmpty(accessToken)) {
            hashMap.put("accessToken", accessToken);
        }
        // Root state is cached after its first evaluation: ro.secure equal to "0" or any trace
        // reported by RootChecker marks the device rooted.
        Boolean cachedRooted = RootChecker.rooted;
        boolean isRooted;
        if (cachedRooted != null) {
            isRooted = cachedRooted;
        } else {
            String secure = RootChecker.getSystemProperty("ro.secure");
            isRooted = RootChecker.rooted = "0".equals(secure) || RootChecker.hasRootTraces();
        }
        hashMap.put("root", isRooted);
        hashMap.put("vpn", VpnDetector.isVpnEnabled(AppFacade.appContext));
        hashMap.put("vpn2", VpnDetector.isVpnEnabledLegacy());
        // A missing adb_enabled setting defaults to 0, which yields false.
        hashMap.put("adb", Settings.Secure.getInt(AppFacade.appContext.getContentResolver(), "adb_enabled", 0) != 0);
        Context accessibilityContext = AppFacade.appContext;
        // Caches whether the accessibility app list is non-empty; the cast assumes
        // getAccessibilityApps returns an ArrayList.
        Boolean hasAccessibilityApps = AppListReader.hasAccessibilityApps;
        hashMap.put("a11y",
                hasAccessibilityApps != null ? hasAccessibilityApps.booleanValue()
                : (AppListReader.hasAccessibilityApps = Boolean.valueOf(
                        !((ArrayList) AppListReader.getAccessibilityApps(accessibilityContext)).isEmpty()))
                        .booleanValue());
        // Only String values are URL-encoded; numbers and booleans are appended in their string
        // form, a null value appends the text "null", and keys are appended unencoded.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append("=");
            Object value = entry.getValue();
            if (value instanceof String) {
                value = Uri.encode((String) value);
            }
            sb.append(value);
            sb.append("&");
        }
        // The map is never empty here, so the builder always ends with a trailing "&", which this
        // removes.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
