/*
 * Maps a base URL tag to a fixed base URL for BaseUrlInterceptor, comparing the tag against three
 * known values.
 */
package com.raltevo.simple

import android.text.TextUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/** 通过tag设置baseUrl */
class TagBaseUrlProvider(okHttpClient: OkHttpClient) : BaseUrlInterceptor(okHttpClient) {
    override fun resolveBaseUrl(newBaseUrTag: String, request: Request): String? {
        if (TextUtils.equals("xdplt", newBaseUrTag)) {
            return "https://api.translator.example/"
        }
        if (TextUtils.equals("pdr", newBaseUrTag)) {
            return "https://report.translator.example/"
        }
        if (TextUtils.equals("xuan_hu_san_box", newBaseUrTag)) {
            return "http://203.0.113.16:9977/"
        }
        // Any other tag gets an empty string, not null; the request itself is never consulted.
        return ""
    }
}
