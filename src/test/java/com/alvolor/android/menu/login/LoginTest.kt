package com.alvolor.android.menu.login

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.until
import com.alvolor.android.menu.waitForStart
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.splash.SplashActivity
import com.alvolor.android.menu.module.bind.BindAccountActivity
import com.alvolor.android.menu.module.login.HwLoginActivity
import com.alvolor.android.menu.module.login.HwTransLoginActivity
import com.alvolor.android.menu.module.setting.SettingActivity
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.PrivacyConfig
import com.raltevo.simple.WxLoginDialog
import com.umeng.message.PushAgent
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * Logging in as a user does it: the settings screen's login entry starts the one-key login, which
 * (no SIM card here) falls back to the SMS login against the backend on this machine.
 */
@RunWith(WeChatSdkTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A later start: the privacy policy was agreed to, the splash starts the SDKs and reaches the main screen. */
    @Before
    fun started() {
        PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertEquals(MainActivity::class.java.name, waitForStart(splash).component!!.className)
    }

    /** From the settings screen's login entry to the SMS page (the one-key login falls back to it). */
    private fun smsPageFromSettings(): Pair<Activity, PlNoteLoginActivity> {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the entry ignores taps in its first 500 ms
        settings.findViewById<View>(R.id.noteLayout).performClick()
        val toSms = waitForStart(settings)
        assertEquals(PlNoteLoginActivity::class.java.name, toSms.component!!.className)
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, toSms).setup().get()
        until { sms.findViewById<View>(R.id.etPlPhone) != null }
        return settings to sms
    }

    /** The SMS page from the settings screen, with a phone number whose code was sent. */
    private fun codeSentTo(phone: String): Pair<Activity, PlNoteLoginActivity> {
        val (settings, sms) = smsPageFromSettings()
        sms.findViewById<EditText>(R.id.etPlPhone).setText(phone)
        sms.findViewById<CheckBox>(R.id.cbPlAgree).isChecked = true
        sms.findViewById<View>(R.id.tvPlGetCode).performClick()
        until { sms.findViewById<View>(R.id.etPlCode) != null }
        return settings to sms
    }

    private fun startedForResult(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }

    /** The view in [root] that shows [label]. */
    private fun labelled(root: View, label: String): View? = when {
        root is TextView && root.text.toString() == label -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { labelled(root.getChildAt(it), label) }
        else -> null
    }

    private fun enterCode(sms: PlNoteLoginActivity, code: String) {
        sms.findViewById<EditText>(R.id.etPlCode).setText(code)
        sms.findViewById<View>(R.id.tvPlLogin).performClick()
    }

    @Test
    fun oneKeyLoginFallsBackToSmsAndTheCodeTheServerSentLogsIn() {
        val phone = "13912345678"
        val (settings, sms) = codeSentTo(phone)
        enterCode(sms, server.smsCode(phone)!!)
        until { sms.isFinishing }

        val user = server.users().single { it.get("phone").asString == phone }
        assertEquals("phone", user.get("loginType").asString)
        val nickname = settings.findViewById<TextView>(R.id.nicknameText)
        until { nickname.text.toString() == user.get("nickName").asString }
        assertEquals(user.get("token").asString, PaySdkCore.userInfoFlow.value?.token)
        // The push service's device token is bound on the server to the user who logged in.
        PushAgent.getInstance(app).registerCallback.onSuccess("device-token-sms")
        until { server.users().single { it.get("phone").asString == phone }.get("deviceToken")?.asString == "device-token-sms" }
    }

    @Test
    fun aWrongCodeIsRefusedWithTheCodesMessage() {
        val phone = "13700001111"
        val (_, sms) = codeSentTo(phone)
        enterCode(sms, "000000")
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.str_auth_code_error) }
        assertTrue(!sms.isFinishing)
        assertTrue(server.users().none { it.get("phone").asString == phone })
    }

    /** The Huawei ID page (from the SMS page's Huawei entry) and the silent Huawei login; no HMS here. */
    @Test
    fun huaweiLoginNeedsThePolicyThenHandlesTheSignInScreensAnswer() {
        val (settings, sms) = smsPageFromSettings()
        sms.findViewById<View>(R.id.llPlHuaweiLogin).performClick()
        assertTrue(sms.isFinishing)
        val toHw = shadowOf(settings).nextStartedActivity
        assertEquals(HwLoginActivity::class.java.name, toHw.component!!.className)
        val hw = Robolectric.buildActivity(HwLoginActivity::class.java, toHw).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        hw.binding!!.loginButton.performClick()
        val policy = ShadowDialog.getLatestDialog() as WxLoginDialog
        labelled(policy.window!!.decorView, "Disagree")!!.performClick()
        assertTrue(!policy.isShowing && !hw.binding!!.policyCheck.isSelected)
        assertTrue(startedForResult(hw).none { it.requestCode == 61002 })

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        hw.binding!!.loginButton.performClick()
        labelled(ShadowDialog.getLatestDialog().window!!.decorView, "Agree")!!.performClick() // ticks the policy and signs in
        assertTrue(hw.binding!!.policyCheck.isSelected)
        val signIn = startedForResult(hw).first { it.requestCode == 61002 }
        assertEquals(61002, signIn.requestCode)
        shadowOf(hw).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(app.getString(R.string.ts_login_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(hw.isFinishing)

        val silent = Robolectric.buildActivity(HwTransLoginActivity::class.java).setup().get()
        val signIn2 = startedForResult(silent).first { it.requestCode == 61002 }
        shadowOf(silent).receiveResult(signIn2.intent, Activity.RESULT_OK, Intent())
        assertTrue(silent.isFinishing)
        assertTrue(PaySdkCore.userInfoFlow.value?.token.isNullOrBlank()) // still a visitor
    }

    /** Bind account leads to the WeChat login, which (no WeChat on this machine) says it is not installed. */
    @Test
    fun bindAccountLeadsToWeChatLoginWhichNeedsTheAgreementAndWeChat() {
        val bind = Robolectric.buildActivity(BindAccountActivity::class.java).setup().get()
        bind.binding!!.confirmButton.performClick()
        val toWx = shadowOf(bind).nextStartedActivity
        assertEquals(WxLoginActivity::class.java.name, toWx.component!!.className)
        val wx = Robolectric.buildActivity(WxLoginActivity::class.java, toWx).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        wx.binding!!.flWechatLogin.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WxLoginDialog)
        ShadowDialog.getLatestDialog().dismiss()

        wx.binding!!.tvAgreement.performClick() // ticks the agreement
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        wx.binding!!.flWechatLogin.performClick()
        assertEquals(app.getString(R.string.ts_no_install_wx), ShadowToast.getTextOfLatestToast())
    }
}
