package com.alvolor.android.menu

import android.app.Application
import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.AgreementUrls
import com.raltevo.simple.AppCallbackImpl
import com.raltevo.simple.AnalyticsConfig
import com.raltevo.simple.AppGlobals
import com.raltevo.simple.AppInfoProvider
import com.raltevo.simple.AppParams
import com.raltevo.simple.EventReporter
import com.raltevo.simple.KeyParams
import com.raltevo.simple.MsgNotifyType
import com.raltevo.simple.PayConfig
import com.raltevo.simple.PayHelper
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.PhoneLoginParams
import com.raltevo.simple.PushRegisterCallback
import com.realtime.translator.R
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

/**
 * The program's start: keeps the one instance for code without a context, and starts the SDKs
 * once the user has agreed to the privacy policy (the splash screen calls [initSdks]).
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * The pay module, the phone login, the native helper's globals, the report SDK, analytics and
     * push start here, after the privacy consent.
     */
    fun initSdks() {
        PayHelper.context = this
        PayHelper.payConfig = PayConfig()
        val version = packageManager.getPackageInfo(packageName, 0)
        val params = PhoneLoginParams(
            packageName, version.versionCode, version.versionName ?: "",
            getString(R.string.mi_current_language), PaySdkCore.getToken(), CHANNEL
        )
        PhoneLoginHelper.init(
            this, params, false, KeyParams(ONE_KEY_AUTH_KEY, false),
            AgreementUrls(getString(R.string.ts_user_agreement_url), getString(R.string.ts_privacy_policy_url))
        )
        AppGlobals.application = this
        AppGlobals.params = AppParams(params.pkg, params.versionCode, params.versionName, params.phoneChannel, params.tk, params.ch)
        AppGlobals.bean = AppInfoProvider(this)
        EventReporter.context = this
        EventReporter.config = AnalyticsConfig(REPORT_APP_KEY)
        UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET)
        AppCallbackImpl(this).onInit()
    }

    /**
     * Push registers only while the user's notification switch is on (on by default).
     */
    fun initPushIfEnabled() {
        if (MsgNotifyType.INSTANCE.getPreferences().getBoolean("key_is_notification_open", true)) {
            PushAgent.getInstance(this).register(PushRegisterCallback(this))
        }
    }

    companion object {
        private const val REPORT_APP_KEY = "YOUR_REPORT_APP_KEY"
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET"
        private const val CHANNEL = "huawei"
        private const val ONE_KEY_AUTH_KEY = "YOUR_ONE_KEY_AUTH_KEY"

        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}
