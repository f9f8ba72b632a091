/*
 * Stores per-SKU countdown start times in a preferences file, keying each entry by SKU id.
 */
package com.raltevo.simple

object VipCountdownPrefs : PreferenceStore() {
    override fun getPreferencesName() = "VipCountDownTime"

    fun getStartTime(skuId: String): Long {
        return getLong("MyStartTime_${skuId}", -1L)
    }

    fun setStartTime(skuId: String, value: Long) {
        putLong("MyStartTime_${skuId}", value)
    }

    fun getCountdownRemaining(skuId: String): Long {
        // Adds the stored duration to the start time; both default to -1 when unset, giving -2.
        return getStartTime(skuId) + getLong("MyCountdownTime_${skuId}", -1)
    }

    val downPrice: String
        get() = getPreferences().getString("down_price", "200")!!
}
