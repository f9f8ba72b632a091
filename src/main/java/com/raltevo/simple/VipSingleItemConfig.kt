package com.raltevo.simple

/** The paywall router's single-product branch: on while the splash's page4 countdown offer runs. */
object VipSingleItemConfig {
    fun isSingleItemEnabled(): Boolean = VipCountDownTimeManager.hasActiveSku()
}
