/*
 * Exercises the auto-renewal manager and the pay module's subscription record pages under
 * Robolectric, against a BackendStubServer that setUp starts fresh and tearDown stops around every
 * test. setUp also initialises the app's SDKs and hands the pay module its token and context
 * before any activity is built, so each activity built inside a test is already logged in. Each
 * test drives the screens through views, dialogs and toasts, then checks the server's stored
 * records through record(), which looks a subscription up by payOrderId.
 */
package com.alvolor.android.menu.renewal

import com.alvolor.android.menu.texts
import com.alvolor.android.menu.until
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.module.renewal.RenewalManagerActivity
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings
import com.raltevo.simple.VipPreferences
import com.realtime.translator.R
import com.realtime.translator.stubserver.BackendStubServer
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Auto-renewal management and subscription records of the demo user (u-1000, non-VIP), whose
 * records the backend on this machine holds: the manager's record page, turning renewal off, refunds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RenewalManagementTest {

    /**
     * Assigned in setUp before every test; reading it earlier throws because it is lateinit.
     */
    private lateinit var server: BackendStubServer
    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh server per test (records change); the pay module is logged in as the demo user. */
    @Before
    fun setUp() {
        server = BackendStubServer.startForTests()
        (app as MyApplication).initSdks()
        // A literal token that the server accepts for the seeded phone user; with it the pay
        // module's requests act for that user.
        AppSettings.token = "token-demo-phone"
        AppContext.context = app
    }

    /**
     * Stopping here frees the server so the next test's startForTests begins from the seeded
     * records again.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * Reads the server's current state on each call, so it reflects changes made by an action the
     * test has already waited for; first() throws if no record has that id, which fails the test
     * instead of yielding null.
     */
    private fun record(id: String) = server.subscriptions().first { it.get("payOrderId").asString == id }

    /** RenewalManagerLauncher's intent, as the VIP status page's auto-renew entry starts it. */
    private fun manager(): Activity =
        Robolectric.buildActivity(RenewalManagerActivity::class.java, Intent(app, RenewalManagerActivity::class.java)).setup().get()

    @Test
    fun theManagerShowsTheSubscriptionRecords() {
        val manager = manager()
        assertFalse(VipPreferences.instance.isVip())
        // The demo user is not VIP, so the status line shows str_no_vip.
        assertEquals(app.getString(R.string.str_no_vip), manager.findViewById<TextView>(R.id.tvVipStatus).text)
        // Setting isChecked fires the switch's change listener as a user toggle would; the records
        // are awaited only after this.
        manager.findViewById<SwitchCompat>(R.id.renewalSwitch).isChecked = true
        // A missing RecyclerView or adapter counts as zero rows, so the wait keeps going until
        // three records have arrived.
        until("records") { (manager.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 3 }
        // Runs posted main-thread work, so the three rows exist as child views before texts reads
        // them.
        ShadowLooper.idleMainLooper()
        val shown = texts(manager.findViewById(R.id.recyclerView))
        // The shown texts are the failure message, so a mismatch prints what was actually on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Monthly membership (auto-renewal)", "Huawei Pay", "sub-5001")))
    }

    @Test
    fun turningRenewalOffAsksFirstAndTheServerRecordsIt() {
        val manager = manager()
        ShadowLooper.idleMainLooper()
        val cancelButton = manager.findViewById<TextView>(R.id.cancelButton)
        // The button's text changes to str_cancel_auto_renewal only once a renewing subscription
        // has been loaded.
        until("the renewing subscription") { cancelButton.text == app.getString(R.string.str_cancel_auto_renewal) }

        // Keeping it changes nothing.
        manager.findViewById<View>(R.id.agreementView).performClick()
        // The dialog's cancel button keeps renewal on: the dialog closes, and the server's
        // renewStatus for sub-5001 stays 1.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, record("sub-5001").get("renewStatus").asInt)

        manager.findViewById<View>(R.id.agreementView).performClick()
        // The dialog's close button confirms; the button text then becomes str_close, and the
        // server stores renewStatus 0.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close).performClick()
        until("renewal off") { cancelButton.text == app.getString(R.string.str_close) }
        assertEquals(0, record("sub-5001").get("renewStatus").asInt)
        // Turning renewal off does not turn a non-VIP user into a VIP.
        assertFalse(VipPreferences.instance.isVip())

        // Once off, a second request is refused and the user is told.
        manager.findViewById<View>(R.id.agreementView).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close).performClick()
        // With renewStatus already 0, the request fails and the str_cancel_failed toast is the
        // only signal.
        until("failure toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.str_cancel_failed) }
    }

    @Test
    fun aRefundableRecordIsRefundedAndOthersKeepTheButtonDisabled() {
        val info = Robolectric.buildActivity(SubInfoActivity::class.java).setup().get()
        info.findViewById<View>(com.tools.pay.R.id.sub_list).performClick()
        // Takes the intent that the sub_list click started, and the next record page is built from
        // it.
        val toRecords = shadowOf(info).nextStartedActivity
        val records = Robolectric.buildActivity(SubRecordActivity::class.java, toRecords).setup().get()
        val list = records.findViewById<RecyclerView>(com.tools.pay.R.id.recycler_view)
        // Both counts must be 3, so all rows are attached as children before getChildAt is used.
        until("records") { list.adapter?.itemCount == 3 && list.childCount == 3 }
        fun refund(row: Int) = list.getChildAt(row).findViewById<TextView>(com.tools.pay.R.id.refund)

        // Row 1 holds the refundable record (sub-1001), row 2 shows a disabled button, and row 0
        // does not show one.
        assertTrue(refund(1).isEnabled && refund(1).isShown)
        assertFalse(refund(2).isEnabled)
        assertFalse(refund(0).isShown)
        refund(1).performClick()
        until("refund toast") { ShadowToast.getTextOfLatestToast() == app.getString(com.tools.pay.R.string.pay_sdk_refund_success) }
        // single() also checks that exactly one refund request reached the server.
        assertEquals("sub-1001", server.refunds().single().get("payOrderId").asString)
        assertEquals(0, record("sub-1001").get("refundOrderStatus").asInt)
        // A second request for the record is refused, and the message reads as one sentence.
        refund(1).performClick()
        // The exact text checks that the server's reason is joined into the failure message.
        until("refund failure") { ShadowToast.getTextOfLatestToast() == "Refund request failed: record sub-1001 is not refundable" }
    }
}
