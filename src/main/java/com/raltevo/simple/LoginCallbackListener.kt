package com.raltevo.simple

import android.app.Activity

/**
 * Told when the one-key login page has been created over the given activity.
 */
interface LoginCallbackListener {
    fun onLoginPageCreated(activity: Activity?)
}
