/*
 * Supplies translation request extras, a one-entry map holding the appvn key, and the current
 * language string read from the application's string resources.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.MyApplication

class AppInfoProvider(private val application: MyApplication) : TransResultHolder {
    override fun getExtraParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["appvn"] = "1.0.4"
        return params
    }

    override fun getCurrentLanguage(): String {
        return application.getString(R.string.mi_current_language)
    }
}
