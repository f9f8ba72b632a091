package com.raltevo.simple

import org.json.JSONObject

/** What the app is told by its remote config and push set-up (AppCallbackImpl answers it). */
interface AppCallback {
    fun onConfigReceived(config: JSONObject): Boolean

    fun onMessage(message: String?)

    fun onInit()
}
