package com.raltevo.simple

import android.content.Context

/**
 * Events are reported only once the report SDK has its context and app key.
 */
object ReportChecker {
    fun canReport(context: Context?, appKey: String?): Boolean = context != null && !appKey.isNullOrEmpty()
}
