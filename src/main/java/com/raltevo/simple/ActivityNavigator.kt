package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The code's other names of this helper. */
typealias ActivityNavigator2 = ActivityNavigator
typealias ActivityStarter = ActivityNavigator

/**
 * Starts an activity, with one optional string extra (for example "fromSource"). A context that
 * is not an activity starts it in a new task.
 */
object ActivityNavigator {
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, cls: Class<*>, key: String? = null, value: String? = null) {
        val intent = Intent(context, cls)
        if (key != null) {
            intent.putExtra(key, value)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, cls: Class<*>, key: String? = null, value: String? = null) =
        start(context, cls, key, value)

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, cls: Class<*>, key: String? = null, value: String? = null) =
        start(context, cls, key, value)
}
