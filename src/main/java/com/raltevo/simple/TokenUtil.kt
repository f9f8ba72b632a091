package com.raltevo.simple

import android.content.Context

object TokenUtil {
    /** The token of the user that the backend logged in (visitor, SMS, one-key or third-party login); null when none is stored. */
    @JvmStatic
    fun token(context: Context): String? = AppSettings.token
}
