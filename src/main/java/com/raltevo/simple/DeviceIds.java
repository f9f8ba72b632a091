/*
 * Static helpers for device identifiers: string encryption through CipherUtil into hex, an Android
 * ID read only after privacy consent and then cached, an MD5 hex digest, and an OAID fetched on a
 * background executor and then kept in the static oaid field. getAndroidId prefers an ID already
 * saved in DeviceIdPrefs over querying Settings.Secure. fetchOaid wraps the caller's callback so
 * that each delivered value is stored for later calls.
 */
package com.raltevo.simple;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIds {
    /**
     * Cached OAID; a null or empty value makes fetchOaid query again.
     */
    public static String oaid;

    public static String encrypt(String plain) {
        String encrypted = "";
        // Empty or null input, and any exception from the cipher, both yield an empty string.
        if (!TextUtils.isEmpty(plain)) {
            try {
                encrypted = CipherUtil.encryptAesToHex(plain, "YOUR_16_CHAR_KEY");
            } catch (Exception ignore) {
            }
        }
        return encrypted;
    }

    public static String getAndroidId(Context context) {
        // Once set, even to an empty string, the cached value is returned without checking consent
        // again.
        if (AppInfoCache.androidId == null) {
            if (context != null) {
                try {
                    ContentResolver cr = context.getContentResolver();
                    String id = "";
                    try {
                        // Without consent, id stays empty and that empty string is what gets
                        // cached.
                        if (PrivacyConfig.getInstance().isPrivacyAgreed()) {
                            id = DeviceIdPrefs.getDeviceId();
                            if (TextUtils.isEmpty(id)) {
                                id = Settings.Secure.getString(cr, "android_id");
                                // Persisting the value lets later runs read it from DeviceIdPrefs
                                // instead of Settings.Secure.
                                DeviceIdPrefs.saveDeviceId(id);
                            }
                        }
                    } catch (Exception ignore) {
                        id = "";
                    }
                    AppInfoCache.androidId = id;
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
            // Covers a null context or an exception thrown before the assignment, so this method
            // does not return null.
            if (AppInfoCache.androidId == null) {
                AppInfoCache.androidId = "";
            }
        }
        return AppInfoCache.androidId;
    }

    public static String md5(String source) {
        String result;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a null source throws
            // NullPointerException, which is not caught here.
            md.update(source.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0xFFFFFF00 forces eight hex digits, and substring(6) keeps the last
                // two, giving a zero-padded byte: 0x0A becomes ffffff0a, then 0a.
                sb.append(Integer.toHexString((b & 0xFF) | 0xFFFFFF00).substring(6));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * A null context returns without ever calling back; a non-empty cached value is delivered
     * synchronously on the caller's thread.
     */
    public static synchronized void fetchOaid(Context context, final OaidCallback callback) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(oaid)) {
            callback.onGetOaid(oaid);
            return;
        }
        OaidCallback wrapper = new OaidCallback() {
            @Override
            public void onGetOaid(String value) {
                // Stores each delivered value before forwarding it, so later calls are answered
                // from the cache.
                oaid = value;
                callback.onGetOaid(value);
            }
        };
        ExecutorHolder.EXECUTOR.execute(new OaidFetchTask(context, wrapper));
    }
}
