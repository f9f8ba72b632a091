package com.alvolor.android.menu

import android.app.Application
import android.content.Context
import com.raltevo.simple.MsgNotifyType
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
     * Analytics and push start here, after the privacy consent.
     */
    fun initSdks() {
        UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET)
        initPushIfEnabled()
    }

    /**
     * Push registers only while the user's notification switch is on (on by default).
     */
    fun initPushIfEnabled() {
        if (MsgNotifyType.INSTANCE.getPreferences().getBoolean("key_is_notification_open", true)) {
            PushAgent.getInstance(this).register(null)
        }
    }

    companion object {
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET"
        private const val CHANNEL = "huawei"

        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}
