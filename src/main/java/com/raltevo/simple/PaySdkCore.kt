/*
 * Starts WeChat or Alipay payments and waits for their result code, loads SKU and user data over
 * HTTP, and supplies token and version strings. callPay puts a fresh one-slot flow into
 * payResultCallback, starts the external payment, then suspends in a coroutine until a code
 * arrives in that flow, clearing it afterward. For Alipay signing, awaitSignResult is the emitter:
 * it polls the sign status once the activity is back in front. fetchSkus and fetchUserInfo turn
 * OkHttp callbacks into suspend calls, and fetchUserInfo also publishes into userInfoFlow and the
 * VIP setting.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.PayApi
import com.tools.pay.SkuCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

object PaySdkCore {
    /**
     * Created on the first WeChat payment and registered with that request's appId. Later calls
     * reuse it as is.
     */
    var wxApi: IWXAPI? = null
    /**
     * Each payment replaces it with a flow that replays one value and buffers one more, dropping
     * the oldest. That way tryEmit never fails, and a code emitted before collection starts is
     * still seen. It is nulled once the code is consumed.
     */
    var payResultCallback: MutableSharedFlow<Int>? = null
    /**
     * Set only on the sign path for activities that are not a FragmentActivity. Any earlier
     * watcher is unregistered first, so at most one is registered through this field.
     */
    internal var resumeWatcher: ActivityCallbacks? = null

    /**
     * Fallback scope for activities without a lifecycleScope. Nothing here cancels it.
     */
    val coroutineScope: CoroutineScope = MainScope()
    val userInfoFlow: MutableStateFlow<UserInfo2?> = MutableStateFlow(null)

    /**
     * 调起支付
     * @param payReq 支付请求信息
     * @param payType 支付类型：0 微信，1 支付宝
     * @return 支付结果；未安装客户端返回 -10，不支持的类型返回 -1
     */
    suspend fun callPay(activity: Activity, payReq: PayRequest, payType: Int): Int {
        if (payType == 0) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(PayHelper.context, payReq.appId, false)
                wxApi?.registerApp(payReq.appId)
            }
            // A null wxApi also counts as not installed, so the call returns -10.
            if (wxApi?.isWXAppInstalled != true) {
                return -10
            }
            // The flow must exist before sendReq so the result code has somewhere to land.
            payResultCallback = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
            val request = PayReq()
            request.appId = payReq.appId
            request.partnerId = payReq.partnerId
            request.prepayId = payReq.prepayId
            request.packageValue = payReq.packageValue
            request.nonceStr = payReq.nonceStr
            request.timeStamp = payReq.timeStamp
            request.sign = payReq.sign
            wxApi?.sendReq(request)
        } else if (payType == 1) {
            // Only signType "0" takes the URL-scheme sign path. Every other value runs AliPayTask
            // instead.
            if (TextUtils.equals(payReq.signType, "0")) {
                var aliPackage: PackageInfo? = null
                try {
                    aliPackage = PayHelper.context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                if (aliPackage == null) {
                    return -10
                }
                // A non-empty signParams is preferred over sign.
                val signUrl = if (!TextUtils.isEmpty(payReq.signParams)) payReq.signParams else payReq.sign
                resumeWatcher?.let {
                    (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
                }
                resumeWatcher = null
                payResultCallback = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
                if (activity is FragmentActivity) {
                    activity.lifecycleScope.launch {
                        // Check the sign result whenever the page is back in front
                        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            awaitSignResult()
                        }
                    }
                } else {
                    val watcher = ActivityCallbacks(activity)
                    resumeWatcher = watcher
                    (activity.applicationContext as Application).registerActivityLifecycleCallbacks(watcher)
                }
                var url = signUrl
                // A bare sign string is encoded into sign_params of a startapp URL. A value that
                // already has that prefix is opened unchanged.
                if (!signUrl.startsWith("alipays://platformapi/startapp")) {
                    url = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + Uri.encode(signUrl)
                }
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Required because the intent is started from the application context, not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    PayHelper.context.startActivity(intent)
                } catch (e: Exception) {
                    // If the launch fails, -1 is emitted so the wait below still ends.
                    payResultCallback?.tryEmit(-1)
                }
            } else {
                val signUrl = if (!TextUtils.isEmpty(payReq.signParams)) payReq.signParams else payReq.sign
                payResultCallback = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
                scopeFor(activity).launch(block = AliPayTask(activity, signUrl))
            }
        } else {
            return -1
        }
        StringBuilder().append("callPay payResultFlow ").append(payResultCallback)
        var result = -1
        if (payResultCallback != null) {
            // collectLatest never finishes by itself, so cancel() after the first value ends this
            // coroutine and lets join return. result becomes that first code, for example 1 after
            // a successful sign poll or -4 after four misses.
            scopeFor(activity).launch {
                payResultCallback?.collectLatest { r ->
                    result = r
                    payResultCallback = null
                    cancel()
                }
            }.join()
        }
        return result
    }

    /**
     * 加载商品信息
     * @param viewTitle 非 null 时作为 page 参数拼接到请求地址
     * @param recharge 为 true 时补全状态为 5 的商品信息
     */
    suspend fun fetchSkus(viewTitle: String?, recharge: Boolean): List<SkuInfo>? {
        // Suspends until SkuCallback resumes cont with the parsed list or null.
        val result = suspendCancellableCoroutine<List<SkuInfo>?> { cont ->
            val params = if (viewTitle != null) UrlUtil.appendParam("?page=", viewTitle) else ""
            val request = Request.Builder().url(PayApi.getBaseUrl() + "/api/v1/sku/skuAll" + params)
                .get()
                .build()
            PayApi.getHttpClient().newCall(request).enqueue(SkuCallback(cont))
        }
        if (!recharge) return result
        // Only state-5 SKUs are filled in, grouped by type with its own code list: type 2 uses 2,
        // type 1 uses 1, and type 3 uses 0. Null codes become "". The full result list is returned
        // either way.
        val skus = result?.filter { sku -> sku.state == 5 } ?: emptyList()
        if (skus.isEmpty()) return result
        val vipCodes = skus.filter { it.type == 2 }.map { it.code ?: "" }
        SkuRepository.fillProductInfo(skus, 2, vipCodes)
        val serCodes = skus.filter { it.type == 1 }.map { it.code ?: "" }
        SkuRepository.fillProductInfo(skus, 1, serCodes)
        val otherCodes = skus.filter { it.type == 3 }.map { it.code ?: "" }
        SkuRepository.fillProductInfo(skus, 0, otherCodes)
        return result
    }

    /**
     * 加载用户信息
     * @return 用户信息
     */
    suspend fun fetchUserInfo(): UserInfo2? {
        val info = suspendCancellableCoroutine<UserInfo2?> { cont ->
            val request = Request.Builder().url(PayApi.getBaseUrl() + "/api/v1/user/info")
                .get()
                .build()
            // The continuation is cast so the shared callback can resume it with any value type.
            PayApi.getHttpClient().newCall(request).enqueue(ContinuationCallback(cont as CancellableContinuation<Any?>, 2))
        }
        // A null answer clears userInfoFlow and sets vipFlag to false, so a failed load reads as a
        // non-VIP user.
        if (info != null) {
            userInfoFlow.value = info
            AppSettings.vipFlag = info.isVip
        } else {
            userInfoFlow.value = null
            AppSettings.vipFlag = false
        }
        return info
    }

    /**
     * Sources are tried in order: the stored token, then the configured deviceToken (which gets
     * stored), then TokenUtil. If TokenUtil throws, a hash of the Android ID plus the package name
     * is used. Whatever comes out is stored, and null is returned as "".
     */
    fun getToken(): String {
        val cached = AppSettings.token
        if (!cached.isNullOrBlank()) {
            return cached
        }
        val fallback = PayHelper.payConfig.deviceToken
        if (!fallback.isNullOrBlank()) {
            AppSettings.token = fallback
            return fallback
        }
        val token = try {
            TokenUtil.token(PayHelper.context)
        } catch (e: Throwable) {
            StringBuilder().append("baseLibrary getTK error ").append(e)
            VersionUtil.hash(DeviceUtil.getAndroidId(PayHelper.context) + PayHelper.context.packageName)
        }
        AppSettings.token = token
        return token ?: ""
    }

    /**
     * A non-blank configured name wins. Otherwise the package's versionName is read once and
     * cached in VersionUtil.versionName.
     */
    fun appVersionName(): String {
        val override = PayHelper.payConfig.appVersionName
        if (override != null && override.isNotBlank()) {
            return override
        }
        val ctx = PayHelper.context
        if (VersionUtil.versionName == null && ctx != null) {
            try {
                VersionUtil.versionName = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                // Caching "" after a failed lookup means the lookup is not retried on later calls.
                VersionUtil.versionName = ""
            }
        }
        return VersionUtil.versionName!!
    }

    /** Polls the Alipay sign status up to four times, one second apart. */
    suspend fun awaitSignResult() {
        // Each of up to four rounds waits one second before querying, so a miss takes about four
        // seconds. A status with st == 1 emits 1 right away, and otherwise -4 is emitted.
        var signResult = false
        var i = 0
        while (i < 4) {
            delay(1000L)
            val aliStatus = PayApi.queryStatus(1)
            if (aliStatus != null && aliStatus.st == 1) {
                signResult = true
                break
            }
            i++
        }
        StringBuilder().append("loop finish, signResult is ").append(signResult)
        payResultCallback?.tryEmit(if (signResult) 1 else -4)
    }

    /**
     * Coroutines launched in a FragmentActivity's scope end when it is destroyed. Other activities
     * fall back to the shared MainScope.
     */
    fun scopeFor(activity: Activity): CoroutineScope =
        if (activity is FragmentActivity) activity.lifecycleScope else coroutineScope
}
