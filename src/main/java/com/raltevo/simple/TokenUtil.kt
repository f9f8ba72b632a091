package com.raltevo.simple

import android.content.Context

object TokenUtil {
    /** The token of the user that the backend logged in, from the stored user record; null when none is stored. */
    @JvmStatic
    fun token(context: Context): String? = VipPreferences.instance.getUserInfo()?.token
}
