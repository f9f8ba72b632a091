package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import com.umeng.analytics.MobclickAgent

/** Sends a named event with its bundle's values to Umeng analytics. */
object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, name: String, bundle: Bundle) {
        val values = HashMap<String, String>()
        for (key in bundle.keySet()) {
            val value = bundle.get(key) ?: continue
            values[key] = value.toString()
        }
        MobclickAgent.onEvent(context, name, values)
    }
}
