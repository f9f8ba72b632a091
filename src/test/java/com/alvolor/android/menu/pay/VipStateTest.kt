/*
 * Checks two client-side VIP rules: VipPreferences reports VIP from the user record stored by
 * UserInfoManager.toUserInfo but not from a VipStatusCache key, and FeatureFlags' free quota runs
 * out once the used count is raised by the remaining count. State lives in shared singletons.
 */
package com.alvolor.android.menu.pay

import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.UserInfo2
import com.raltevo.simple.UserInfoManager
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.VipStatusCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checks that stay in force: VIP only from the server's user info, and the free quota. */
@RunWith(RobolectricTestRunner::class)
class VipStateTest {

    @Test
    fun vipComesOnlyFromTheServersUserInfo() {
        // The debug screen's back door writes a key that no VIP check reads.
        VipStatusCache.getInstance().putLong("KEY_BACK_DOOR", System.currentTimeMillis())
        assertFalse(VipPreferences.instance.isVip())

        UserInfoManager.toUserInfo(UserInfo2(id = "u-1", isVip = false))
        assertFalse(VipPreferences.instance.isVip())

        // 30 days in milliseconds is 2,592,000,000, above Int's maximum, so the 30L keeps the
        // product a Long.
        val expiry = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        val stored = UserInfoManager.toUserInfo(UserInfo2(id = "u-1", isVip = true, vipExpireTime = expiry))
        assertTrue(VipPreferences.instance.isVip())
        assertEquals(expiry, VipPreferences.instance.getVipFinishAt())
        // The stored record keeps the expiry as the decimal string of the same millisecond value.
        assertEquals(expiry.toString(), stored!!.vipFinishAt)
    }

    @Test
    fun freeTranslationsRunOutAfterTheLimit() {
        val flags = FeatureFlags.getInstance()
        assertTrue(flags.hasFreeQuota())
        val remaining = flags.remainingFreeCount()
        // Raising the count exactly the remaining number of times lands on the limit; the earlier
        // hasFreeQuota check means this is at least one.
        repeat(remaining) { flags.incrementFreeUsedCount() }
        assertFalse(flags.hasFreeQuota())
        assertEquals(0, flags.remainingFreeCount())
    }
}
