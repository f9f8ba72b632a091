/*
 * Runs the startup screen: it installs the system splash, goes full screen, and once privacy
 * consent exists plays the splash animation, initialises SDKs, reports start events, and fetches
 * login or user info plus the group-code and SKU config. Progress is kept in four boolean flags
 * that the animation listener and network callbacks set in whatever order they finish. The
 * animation listener and the user-info callback call tryLaunchMain, which opens MainActivity only
 * when all four flags are true. A delayed task posted under a string token acts as a fallback, and
 * tryLaunchMain removes it when it launches.
 */
package com.alvolor.android.menu.module.splash

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.os.HandlerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.realtime.translator.R
import com.tools.pay.PayApi
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.AnalyticsReporter3
import com.raltevo.simple.AppConfigSp
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppDispatchers
import com.raltevo.simple.AppSettings
import com.raltevo.simple.AppScope
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ContinuationCallback
import com.raltevo.simple.CoroutineBuilders
import com.raltevo.simple.EventReporter
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.GroupCodeConfig
import com.raltevo.simple.LoginBlock
import com.raltevo.simple.LoginFailAction
import com.raltevo.simple.LoginHelper
import com.raltevo.simple.LoginSuccessAction
import com.raltevo.simple.MainDispatcherHolder
import com.raltevo.simple.MainHandler
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.PlanConfig
import com.raltevo.simple.PrivacyConfig
import com.raltevo.simple.PrivacyDialog
import com.raltevo.simple.ReportChecker
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.ScopeProvider
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuRepository
import com.raltevo.simple.SplashBinding
import com.raltevo.simple.SplashErrorCoroutine
import com.raltevo.simple.SplashLaunchAction
import com.raltevo.simple.SplashReadyCoroutine
import com.raltevo.simple.SplashSkuCoroutine
import com.raltevo.simple.UserInfoErrorCallback
import com.raltevo.simple.UserInfoManager
import com.raltevo.simple.UserInfoSuccessCallback
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.WindowStyleUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<SplashBinding>(R.layout.activity_splash) {

    /**
     * Together with userInfoReady, these flags are the gate checked by tryLaunchMain; each starts
     * false and is set by a different async step.
     */
    var startupDone: Boolean = false
    var animationEnded: Boolean = false
    var launchReady: Boolean = false

    override fun getClassName(): String = "SplashActivity_TAG"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate, or the splash theme
        // is not applied.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        window?.let {
            // Hides the status and navigation bars; sticky immersive mode lets them reappear
            // briefly on swipe and hide again.
            it.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            val attributes = it.attributes
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip drawing
            // into the cutout area.
            if (Build.VERSION.SDK_INT >= 28) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // Set before startSplashFlow, because the analytics call there reads AppContext.context.
        AppContext.context = applicationContext

        val privacyConfig = PrivacyConfig.getInstance()
        // Carry over an earlier privacy consent stored in the user preferences
        if (!privacyConfig.getPreferences().contains("flutter.agree_cn_privacy")) {
            // Runs only when the key is absent, so a value already in PrivacyConfig is never
            // overwritten; a missing old value copies as false.
            privacyConfig.putBoolean(
                "flutter.agree_cn_privacy",
                VipPreferences.instance.getPreferences().getBoolean("flutter.agree_cn_privacy", false)
            )
        }
        if (PrivacyConfig.getInstance().isPrivacyAgreed()) {
            startSplashFlow()
        } else {
            // Without consent the flow waits, and the dialog's agree action is handed this
            // activity so it can continue startup.
            val dialog = PrivacyDialog(this)
            dialog.show()
            dialog.onAgree = SplashLaunchAction(this)
        }
    }

    /**
     * Reached from initViews only after privacy consent; it starts the animation, the SDKs, the
     * reporting and the network work, then arms the fallback.
     */
    fun startSplashFlow() {
        binding?.splashLottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Marks the animation as finished and retries the launch, since the network steps may
            // already be done.
            override fun onAnimationEnd(animator: Animator) {
                animationEnded = true
                tryLaunchMain()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        binding?.splashLottieView?.playAnimation()

        PrivacyConfig.getInstance().putBoolean("k_iail", true)
        MyApplication.getInstance().initSdks()

        // Failures in the report check or report are caught and dropped, so a broken analytics
        // setup cannot stop startup.
        try {
            val config = EventReporter.config
            if (ReportChecker.canReport(EventReporter.context, config?.appKey)) {
                EventReporter.reportEvent("start", null, true)
            }
        } catch (e: Exception) {
            e.message
        }
        AnalyticsReporter3.reportEvent(AppContext.context, "start", null)
        // LinkedHashMap keeps the keys in insertion order for the report.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["key"] = "translator_start"
        // The flag defaults to true and is cleared right after, so the first run reports "true"
        // and every later run reports "false".
        params["isFirstTime"] =
            AppConfigSp.instance.getPreferences().getBoolean("is_first_luanch", true).toString()
        AnalyticsReporter.sendReport(params)
        AppConfigSp.instance.putBoolean("is_first_luanch", false)
        WindowStyleUtils.setImmersive(window, true)
        val token = AppSettings.token.orEmpty()
        // With no stored token the app logs in first; with a token it goes straight to loading
        // user info.
        if (token.isEmpty()) {
            val onSuccess = LoginSuccessAction(this)
            val onFail = LoginFailAction(this)
            CoroutineBuilders.launch(LoginHelper.scope, block = LoginBlock(onSuccess, onFail, null))
        } else {
            loadUserInfo()
        }
        // Fallback that opens the main screen if the startup steps take too long
        HandlerCompat.postDelayed(
            MainHandler.handler,
            ActionRunnable(this),
            "delayed_launch_main_token",
            5000L
        )
    }

    /**
     * Sets startupDone and launchReady at once for VIP users; otherwise it queues a background
     * request whose result handlers are launched on the main dispatcher with this activity.
     */
    fun loadStartupConfig() {
        VipPreferences.instance.isVip()
        if (VipPreferences.instance.isVip()) {
            startupDone = true
            launchReady = true
            return
        }
        val scope = ScopeProvider.getScope()
        val dispatcher = AppDispatchers.background
        val builder = RequestBuilder<SkuDetail>()
        // Request body: reads the group-code config over HTTP, sets the plan flag on the main
        // thread, then loads the "page4" SKU list.
        builder.block = {
            val url = PayApi.getBaseUrl() + "/api/v1/functional/find/group/code"
            // Suspends until the HTTP callback resumes the continuation
            val groupCodeConfig = suspendCancellableCoroutine<GroupCodeConfig?> { continuation ->
                val request = Request.Builder().url(url).get().build()
                @Suppress("UNCHECKED_CAST")
                val callback = ContinuationCallback(continuation as CancellableContinuation<Any?>, 0)
                PayApi.getHttpClient().newCall(request).enqueue(callback)
            }
            CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher) {
                val values = groupCodeConfig?.getValues()
                val value = values?.get("GBYKUHQVGM")
                // TextUtils.equals treats null as unequal, so a missing config or value leaves
                // isPlan2 false.
                PlanConfig.isPlan2 = TextUtils.equals("PLAN2", value)
            }
            val skuList = SkuRepository.getSkuList("page4", true)
            if (skuList.isNullOrEmpty()) {
                null
            } else {
                SkuDataHolder.skuList.addAll(skuList)
                SkuDataHolder.findSku("page4", skuList)
            }
        }
        // onSuccess, onComplete and onError each start a separate main-thread coroutine, so UI
        // work in them runs on the main thread.
        builder.onSuccess = { detail ->
            CoroutineBuilders.launch(
                AppScope.scope,
                AppScope.context.plus(MainDispatcherHolder.dispatcher),
                block = { SplashSkuCoroutine(this@SplashActivity, detail)() }
            )
        }
        builder.onComplete = {
            CoroutineBuilders.launch(
                AppScope.scope,
                AppScope.context.plus(MainDispatcherHolder.dispatcher),
                block = SplashReadyCoroutine(this@SplashActivity)
            )
        }
        builder.onError = {
            CoroutineBuilders.launch(
                AppScope.scope,
                AppScope.context.plus(MainDispatcherHolder.dispatcher),
                block = SplashErrorCoroutine(this@SplashActivity)
            )
        }
        // The request runs on the background dispatcher, and RequestExceptionHandler is given the
        // builder so failures can reach its handlers.
        CoroutineBuilders.launch(
            scope,
            RequestExceptionHandler(ExceptionHandler.Key, builder),
            block = RequestLaunchBlock(dispatcher, builder, null)
        )
    }

    /**
     * Becomes true once the user-info request answers, whether with data or without.
     */
    var userInfoReady = false

    /**
     * Starts the config request first so it runs alongside the user-info request; both success and
     * error route into the same onUserInfo handler.
     */
    fun loadUserInfo() {
        loadStartupConfig()
        val onUserInfo = object : (UserInfo?) -> Unit {
            override fun invoke(resp: UserInfo?) {
                if (resp != null) {
                    userInfoReady = true
                    // VIP users get launchReady right away and try to launch without waiting for
                    // the SKU config.
                    if (resp.isVip) {
                        launchReady = true
                        tryLaunchMain()
                        return
                    }
                    // A non-VIP response runs the config request again only if startup already
                    // finished; either way it returns without trying to launch.
                    if (startupDone) {
                        loadStartupConfig()
                    }
                    return
                }
                // A null response unblocks both user-info and launch readiness so startup can go
                // on without user data.
                userInfoReady = true
                launchReady = true
                tryLaunchMain()
            }
        }
        val scope = ScopeProvider.getScope()
        val dispatcher = AppDispatchers.background
        val builder = RequestBuilder<UserInfo>()
        // Fetches raw user info from the pay SDK and converts it into a UserInfo.
        builder.block = { UserInfoManager.toUserInfo(PaySdkCore.fetchUserInfo()) }
        builder.onSuccess = UserInfoSuccessCallback(onUserInfo)
        builder.onError = UserInfoErrorCallback(onUserInfo)
        CoroutineBuilders.launch(
            scope,
            RequestExceptionHandler(ExceptionHandler.Key, builder),
            block = RequestLaunchBlock(dispatcher, builder, null)
        )
    }

    fun tryLaunchMain() {
        // Callbacks can arrive after the activity closes; this stops a second MainActivity from
        // being started then.
        if (this.isDestroyed || this.isFinishing) return
        // Example: if the animation ends first, animationEnded is true but userInfoReady is still
        // false, so nothing happens; a later callback that sets the last flag and calls this again
        // opens MainActivity.
        if (startupDone && userInfoReady && animationEnded && launchReady) {
            // Removes the fallback posted with the same token so it cannot fire after this launch.
            MainHandler.handler.removeCallbacksAndMessages("delayed_launch_main_token")
            val intent = Intent(this, MainActivity::class.java)
            this.startActivity(intent)
            // Replaces the default transition with a fade between the two screens.
            this.overridePendingTransition(R.anim.into_alpha, R.anim.out_alpha)
            this.finish()
        }
    }
    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
