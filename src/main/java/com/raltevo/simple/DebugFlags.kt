package com.raltevo.simple

/**
 * The paywall router's "simple page" switch: when on, non-VIP users without a countdown offer see
 * SimplePage2Activity instead of MultipleProductActivity. Off in this build.
 */
object DebugFlags {
    @JvmField
    var useSimplePage: Boolean = false
}
