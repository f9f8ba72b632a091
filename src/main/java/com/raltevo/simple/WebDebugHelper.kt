package com.raltevo.simple

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import com.alvolor.android.menu.module.setting.WebClientActivity

/** Lets the agreement pages' WebView be inspected in debuggable builds only. */
class WebDebugHelper(activity: WebClientActivity) {
    init {
        val debuggable = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        WebView.setWebContentsDebuggingEnabled(debuggable)
    }
}
