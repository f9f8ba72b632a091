package com.alvolor.android.menu.paywall

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.until
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.login.WeChatSdkTestRunner
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.launchToMain
import com.alvolor.android.menu.settle
import com.alvolor.android.menu.texts
import com.alvolor.android.menu.waitForStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltevo.simple.AppSettings
import com.raltevo.simple.AutoVipBuySuccessDialog
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.VipPreferences
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * VIP users: the router sends them to the VIP status page; and the paid path, which only this
 * test code sets up (the in-app purchase stand-in answers paid through [PaidHuaweiIap], and
 * [acceptPaidPurchase] has the stub server verify that purchase).
 */
@RunWith(WeChatSdkTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PaidHuaweiIap::class])
class VipStatusTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A user who logged in earlier with a third-party account (a new server user, not VIP): the pay module holds the token. */
    private fun loggedInEarlier(code: String): JsonObject {
        val login = URL(server.baseUrl() + "/api/v1/user/login?type=1&thirdPlatformCode=$code").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        val token = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").get("token").asString
        AppSettings.token = token
        return server.users().single { it.get("token").asString == token }
    }

    /**
     * The stub server verifies a purchase signed as [PaidHuaweiIap] signs it: the user gets a
     * year's VIP and a paid Huawei order, as a real backend records a verified purchase.
     */
    private fun acceptPaidPurchase() = server.answerForTests("/api/v1/sku/payment/huawei/verify") { user, body ->
        val verified = user != null && JsonParser.parseString(String(body)).asJsonObject.get("inAppDataSignature")?.asString == PaidHuaweiIap.SIGNATURE
        if (verified) {
            val expire = System.currentTimeMillis() + 365 * 86_400_000L
            user!!.addProperty("isVip", true)
            user.addProperty("vipStatus", 1)
            user.addProperty("vipExpireTime", expire)
            user.addProperty("vipExpireTimeTimestamp", expire)
            server.addOrderForTests(JsonObject().apply {
                addProperty("orderId", "order-paid-${user.get("id").asString}")
                addProperty("userId", user.get("id").asString)
                addProperty("payType", "5")
                addProperty("price", 9800)
                addProperty("state", 1)
                addProperty("status", "paid")
                addProperty("createTime", System.currentTimeMillis())
            })
        }
        JsonParser.parseString("""{"message": {"code": 200, "messageInfo": "success"}, "data": {"verified": $verified}}""")
    }

    /** The main screen's crown, through the router, opens the VIP status page. */
    private fun statusPageFromCrown(main: MainActivity): VipStatusActivity {
        main.findViewById<View>(R.id.crownAnim).performClick()
        val next = waitForStart(main)
        assertEquals(VipStatusActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(VipStatusActivity::class.java, next).setup().get()
    }

    /**
     * A lifetime VIP (the server's record, set here by the test) is routed to the VIP status page:
     * profile name and "forever"; no subscription is active, so no auto-renew entry.
     */
    @Test
    fun aLifetimeVipSeesTheStatusPageWithoutTheRenewalEntry() {
        val user = loggedInEarlier("status-page")
        synchronized(server) {
            user.addProperty("isVip", true)
            user.addProperty("isForeverVip", true)
        }
        val page = statusPageFromCrown(launchToMain())
        settle() // the subscription check
        assertTrue(texts(page.window.decorView).containsAll(listOf(user.get("nickName").asString, app.getString(R.string.ts_vip_forever))))
        assertTrue(page.findViewById<View>(R.id.multipleAutomaticArea).visibility != View.VISIBLE)
    }

    /**
     * The paid path: the server verifies the purchase and makes the user VIP, the success dialog
     * closes the paywall, and the router then opens the VIP status page with the expiry and the
     * auto-renew entry of the subscription.
     */
    @Test
    fun aPaidPurchaseIsVerifiedAndTheVipLandsOnTheStatusPage() {
        val user = loggedInEarlier("paid-path")
        acceptPaidPurchase()
        val main = launchToMain()
        val page = Robolectric.buildActivity(MultipleProductActivity::class.java, waitForStart(main)).setup().get()
        until { page.skuAdapter.itemCount > 0 }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.findViewById<View>(R.id.multipleIvAgree).performClick() // the auto-renew agreement's tick
        assertTrue(page.findViewById<View>(R.id.multipleIvAgree).isSelected)
        page.findViewById<View>(R.id.tvBottomBtn).performClick()

        var payScreen: Intent? = null
        until { shadowOf(page).peekNextStartedActivityForResult()?.let { payScreen = it.intent } != null }
        shadowOf(page).receiveResult(payScreen, Activity.RESULT_OK, Intent())
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ts_vip_pay_suc) }
        assertTrue(VipPreferences.instance.isVip() && !VipPreferences.instance.isForeverVip())
        assertTrue(server.orders().any { it.get("userId") == user.get("id") && it.get("payType").asString == "5" && it.get("state").asInt == 1 })

        val success = page.supportFragmentManager.findFragmentByTag("ForeverVipBuySuccessDialog") as AutoVipBuySuccessDialog
        success.dialog!!.findViewById<View>(R.id.hello_auto_vip_buy_success_bt).performClick()
        assertTrue(page.isFinishing)

        val status = statusPageFromCrown(main)
        val expiry = DateFormatUtils.format(user.get("vipExpireTime").asLong, "yyyy-MM-dd")
        assertTrue(texts(status.window.decorView).contains(app.getString(R.string.ts_vip_finish_time_info, expiry)))
        until { status.findViewById<View>(R.id.multipleAutomaticArea).visibility == View.VISIBLE }
    }
}
