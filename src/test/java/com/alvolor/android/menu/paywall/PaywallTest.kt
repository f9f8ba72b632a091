package com.alvolor.android.menu.paywall

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.until
import com.alvolor.android.menu.waitForStart
import com.alvolor.android.menu.texts
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.login.WeChatSdkTestRunner
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.splash.SplashActivity
import com.raltevo.simple.PrivacyConfig
import com.raltevo.simple.RenewProtocolDialog
import com.raltevo.simple.DebugFlags
import com.raltevo.simple.LaunchRunnable
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.VipCountdownPrefs
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.ExitDialogManager
import com.raltevo.simple.PayFailureLogger2
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuInfo
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlin.jvm.internal.Ref
import org.robolectric.android.controller.ActivityController
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.callaren.phonelogin.page.PlNoteLoginActivity
import android.widget.CheckBox
import android.widget.RadioButton
import com.realtime.translator.R
import com.callaren.phonelogin.R as PlR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The paywall router and the multiple-product page, driven from the launcher against the stub backend. */
@RunWith(WeChatSdkTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaywallTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen of a user who agreed to the privacy policy, reached from the launcher. */
    private fun mainScreen(): MainActivity = mainController().get()

    private fun mainController(): ActivityController<MainActivity> {
        PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, waitForStart(splash)).setup()
    }

    /**
     * From the main screen a non-VIP user reaches the multiple-product page with the server's SKUs;
     * buying the auto-renewing default asks for the agreement, then sends the user to login first;
     * after the SMS login the purchase resumes and ends in the channel's unpaid answer.
     */
    @Test
    fun nonVipUserLogsInFirstThenThePurchaseEndsUnpaid() {
        val main = mainScreen()
        val toPaywall = waitForStart(main)
        assertEquals(MultipleProductActivity::class.java.name, toPaywall.component!!.className)
        val page = Robolectric.buildActivity(MultipleProductActivity::class.java, toPaywall).setup().get()
        until { page.skuAdapter.itemCount > 0 }
        assertTrue(texts(page.window.decorView).containsAll(listOf("Weekly VIP", "Yearly VIP", "Lifetime VIP")))
        assertTrue("¥" !in texts(page.window.decorView)) // each price shows its sign once
        // The prices show on the first screen, above the bottom button.
        val firstItem = page.findViewById<ViewGroup>(R.id.recycler_view).getChildAt(0)
        assertTrue(firstItem.findViewById<View>(R.id.tv_item_pay_price).getGlobalVisibleRect(Rect()))
        // The details are built on the Huawei SKUs (SkuDataHolder.resolveSku), and for a Huawei SKU
        // bindSkuDetail offers only the Huawei radio: WeChat Pay and Alipay are not on offer.
        assertTrue(page.findViewById<RadioButton>(R.id.rbHuaWei).isChecked)
        assertTrue(listOf(R.id.rbWxPay, R.id.rbAliPay).all { page.findViewById<View>(it).visibility == View.GONE })

        page.findViewById<View>(R.id.tvBottomBtn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(agreement is RenewProtocolDialog && agreement.isShowing)
        agreement.findViewById<View>(R.id.confirmText).performClick()
        val toLogin = waitForStart(page)
        assertEquals(PlNoteLoginActivity::class.java.name, toLogin.component!!.className)
        assertTrue(page.pendingAction != null)

        val login = Robolectric.buildActivity(PlNoteLoginActivity::class.java, toLogin).setup().get()
        login.findViewById<TextView>(PlR.id.etPlPhone).text = "13912345678"
        login.findViewById<CheckBox>(PlR.id.cbPlAgree).isChecked = true
        login.findViewById<View>(PlR.id.tvPlGetCode).performClick()
        until { login.findViewById<View>(PlR.id.etPlCode) != null }
        login.findViewById<TextView>(PlR.id.etPlCode).text = "345678"
        login.findViewById<View>(PlR.id.tvPlLogin).performClick()
        until { server.users().any { it.get("phone").asString == "13912345678" } }

        // The purchase resumes with the page's only channel, Huawei in-app purchase (the page's
        // SKU details are the Huawei ones): the stand-in answers unpaid, no server order is made.
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ts_vip_pay_error) }
        assertNull(page.pendingAction)
        assertTrue(!page.isFinishing && !ShadowDialog.getLatestDialog().isShowing)
        val user = server.users().single { it.get("phone").asString == "13912345678" }
        assertTrue(server.orders().none { it.get("userId").asString == user.get("id").asString })
        assertTrue(!VipPreferences.instance.isVip())

        // Leaving the page offers the server's page2 exit offer; closing it ends the page.
        page.onBackPressedDispatcher.onBackPressed()
        until { ExitDialogManager.normalDialogRef?.get()?.isDialogShowing == true }
        val exit = ExitDialogManager.normalDialogRef!!.get()!!.dialog!!
        assertTrue(texts(exit.window!!.decorView).containsAll(listOf("68", "¥98")) && !page.isFinishing)
        exit.findViewById<View>(R.id.vipExitIvClose).performClick()
        assertTrue(page.isFinishing && !exit.isShowing)
    }

    /** Non-VIP: an active countdown SKU wins, then the simple-page flag, else the multiple-product page. */
    @Test
    fun routerPicksThePaywallPageForANonVipUser() {
        val main = mainScreen()
        waitForStart(main)
        fun routed(): String {
            LaunchRunnable(main, 0).run()
            return shadowOf(main).nextStartedActivity.component!!.className
        }
        try {
            assertEquals(MultipleProductActivity::class.java.name, routed())
            DebugFlags.useSimplePage = true
            assertEquals(SimplePage2Activity::class.java.name, routed())
            VipCountDownTimeManager.vipSkuTag = "hw_vip_year"
            VipCountdownPrefs.setStartTime("hw_vip_year", System.currentTimeMillis())
            VipCountdownPrefs.putLong("MyCountdownTime_hw_vip_year", TimeUnit.HOURS.toMillis(1))
            assertEquals(VipSingleItemActivity::class.java.name, routed())
            VipCountdownPrefs.setStartTime("hw_vip_year", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2))
            assertEquals(SimplePage2Activity::class.java.name, routed())
        } finally {
            DebugFlags.useSimplePage = false
            VipCountDownTimeManager.vipSkuTag = ""
        }
    }

    /** Runs [test] while the server lists its page4 countdown offer, and withdraws it after. */
    private fun withCountdownOffer(test: () -> Unit) {
        server.setCountdownOffer(true)
        try {
            test()
        } finally {
            server.setCountdownOffer(false)
            VipCountDownTimeManager.vipSkuTag = ""
        }
    }

    /**
     * With a countdown offer on the server the start routes to the single-product page; leaving it
     * shows the page2 exit dialog with its offer price, and closing the dialog ends the page.
     */
    @Test
    fun leavingTheCountdownPageShowsTheExitDialog() = withCountdownOffer {
        val main = mainScreen()
        val toPage = waitForStart(main)
        assertEquals(VipSingleItemActivity::class.java.name, toPage.component!!.className)
        val page = Robolectric.buildActivity(VipSingleItemActivity::class.java, toPage).setup().get()
        until { page.isLoaded && SkuDataHolder.paidSkus.any { it.code == "hw_vip_exit_offer" } }
        // The offer's countdown shows the time left, and ticks.
        fun countdown() = page.binding!!.run { listOf(priceOne, priceTwo, priceThree, priceFour).map { it.text.toString() } }
        val shown = countdown()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(shown != VipCountDownTimeManager.defaultTimes && countdown() != shown)
        // "Buy now" pays through the ticked Huawei channel: login first, or the channel's unpaid answer.
        page.findViewById<View>(R.id.vipBtSubscribe).performClick()
        until { shadowOf(page).peekNextStartedActivity()?.component?.className == PlNoteLoginActivity::class.java.name ||
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.ts_vip_pay_error) }

        page.onBackPressedDispatcher.onBackPressed()
        until { ExitDialogManager.normalDialogRef?.get()?.isDialogShowing == true }
        val dialog = ExitDialogManager.normalDialogRef!!.get()!!.dialog!!
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("68", "¥98", "98-30 = ¥")))
        assertTrue(!page.isFinishing)
        dialog.findViewById<View>(R.id.vipExitIvClose).performClick()
        assertTrue(page.isFinishing && !dialog.isShowing)
    }

    /** The red packet, once closed, stays closed on every return to the main screen, with its banner. */
    @Test
    fun aClosedRedPacketStaysClosed() = withCountdownOffer {
        val main = mainController()
        Robolectric.buildActivity(VipSingleItemActivity::class.java, waitForStart(main.get())).setup().get().finish()
        main.pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val packet = main.get().binding!!.homeRedPacket
        assertTrue(packet.root.isShown)
        packet.vipExitIvClose.performClick()
        repeat(2) {
            main.pause().resume()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertTrue(!packet.root.isShown && !packet.container.isShown)
        }
    }

    /**
     * A cancelled payment on the single-product page arms the retention offer; back on the main
     * screen the retention page opens with the server's page3 SKU.
     */
    @Test
    fun aCancelledPaymentArmsTheRetentionOffer() = withCountdownOffer {
        val main = mainController()
        val page = Robolectric.buildActivity(VipSingleItemActivity::class.java, waitForStart(main.get())).setup().get()
        until { page.isLoaded && SkuDataHolder.pendingSkus.any { it.code == "hw_vip_retain_offer" } }

        // The page arms the offer for a cancel (-2) of a payType-4 SKU, which no channel of this
        // build answers (they are 0, 1 and 5), so the test hands the page's handler that cancel.
        val cancelled = SkuInfo().apply { payType = 4; price = 5800; productId = "hw_vip_countdown" }
        PayFailureLogger2(page, cancelled, "single_product_page", "splash", "hw_vip_countdown", Ref.ObjectRef<String>().apply { element = "58" })
            .invoke(cancelled, -2, "")
        assertEquals(app.getString(R.string.ts_pay_cancel), ShadowToast.getTextOfLatestToast())
        page.finish()

        main.pause().resume()
        val toOffer = waitForStart(main.get())
        assertEquals(DetainmentVipActivity::class.java.name, toOffer.component!!.className)
        val offer = Robolectric.buildActivity(DetainmentVipActivity::class.java, toOffer).setup().get()
        assertEquals("hw_vip_retain_offer", offer.skuDetail!!.sku.code)
        assertTrue(texts(offer.window.decorView).containsAll(
            listOf("Wait! Take ¥20.0 off", "Your VIP now costs only ¥38.0", "Today only", "Huawei Pay")))
        // The close and pay buttons are on the screen, not pushed below it.
        assertTrue(listOf(R.id.ivClose, R.id.viewGoPay).all { offer.findViewById<View>(it).getGlobalVisibleRect(Rect()) })
        main.pause().resume()
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }
}
