/*
 * Implements AppCallback for MyApplication: onInit starts push setup through initPushIfEnabled,
 * onConfigReceived always returns false, and onMessage ignores every message.
 */
package com.raltevo.simple

import com.alvolor.android.menu.MyApplication
import org.json.JSONObject

/**
 * 应用回调实现
 *
 * @property application 应用实例
 */
class AppCallbackImpl(private val application: MyApplication) : AppCallback {

    override fun onConfigReceived(config: JSONObject): Boolean {
        return false
    }

    override fun onMessage(message: String?) {
    }

    override fun onInit() {
        application.initPushIfEnabled()
    }
}
