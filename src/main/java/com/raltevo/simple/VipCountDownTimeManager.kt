/*
 * Works out the time left on VIP offer countdowns from end times stored in VipCountdownPrefs,
 * compared with the current clock. While vipSkuTag is set and not expired, its countdown is used.
 * Otherwise the countdown for a non-empty autoRenewSkuTag is used, and otherwise the result is
 * zero.
 */
package com.raltevo.simple

import android.text.TextUtils

object VipCountDownTimeManager {

    val defaultTimes: kotlin.collections.ArrayList<String> =
        kotlin.collections.arrayListOf<String>("00", "00", "00", "00")

    var vipSkuTag = ""

    var autoRenewSkuTag = ""

    fun getCurrentRemainingMillis(): Long {
        if (this.hasActiveSku()) {
            return getRemainingMillis(vipSkuTag)
        }

        else if (autoRenewSkuTag.length > 0) {
            return getRemainingMillis(autoRenewSkuTag)
        }

        else {
            return 0L
        }
    }

    fun getRemainingMillis(skuTag: String): Long {
        // Example: a stored end time 1,000 ms after now gives 1000. An end time already passed
        // gives 0 instead of a negative value.
        return maxOf(
            VipCountdownPrefs.getCountdownRemaining(
                skuTag
            ) - System.currentTimeMillis(), 0L
        )
    }

    /**
     * Returns the stored start time for skuId as it is, without subtracting the current time.
     */
    fun getSkuDuration(skuId: String): Long {
        return VipCountdownPrefs.getStartTime(skuId)
    }

    fun isNotVip(): Boolean {
        return !this.isVip()
    }

    fun hasActiveSku(): Boolean {
        return !TextUtils.isEmpty(vipSkuTag) && !isSkuExpired(vipSkuTag)
    }

    fun isSkuExpired(skuId: String): Boolean {
        // An end time equal to the current time already counts as expired.
        return VipCountdownPrefs.getCountdownRemaining(skuId) <=
                System.currentTimeMillis()
    }

    fun isVip(): Boolean {
        return VipPreferences.instance.isVip()
    }
}
