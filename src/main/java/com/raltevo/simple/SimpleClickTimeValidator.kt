package com.raltevo.simple

import java.util.concurrent.ConcurrentHashMap

/**
 * The click expiry times of throttled views, keyed by view.
 */
object SimpleClickTimeValidator {
    @JvmField
    val expiryTimes: MutableMap<String, Long> = ConcurrentHashMap()
}
