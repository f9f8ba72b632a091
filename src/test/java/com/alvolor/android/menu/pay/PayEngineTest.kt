package com.alvolor.android.menu.pay

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.MyApplication
import com.raltevo.simple.PaySdkCore
import com.tools.pay.PayApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payment engine against the backend on this machine: SKUs per paywall page, and no payment ever completes. */
@RunWith(RobolectricTestRunner::class)
class PayEngineTest : BackendTest() {

    /** The user has agreed to the privacy policy: the SDKs are started as the splash starts them. */
    @Before
    fun agreed() {
        (RuntimeEnvironment.getApplication() as MyApplication).initSdks()
    }

    @Test
    fun skusComeFromTheBackendForThePage() = runBlocking {
        val skus = PaySdkCore.fetchSkus("page4", false)
        assertFalse(skus.isNullOrEmpty())
        assertTrue(skus!!.all { it.getCode().isNotEmpty() })
        assertEquals(skus.map { it.getSkuId() }.distinct().size, skus.size)
    }

    @Test
    fun aSignedPaymentIsNeverReportedPaid() = runBlocking {
        val status = PayApi.queryStatus(1)
        assertNotEquals(1, status?.st)
    }
}
