/*
 * A singleton facade over the payment SDK: it exposes the VIP state flow, SKU, order and
 * subscription queries, Huawei silent sign-in, a shared loading dialog and purchasing. context and
 * payConfig are lateinit, so they must be assigned before getPayChannelName, showLoading or
 * dismissLoading run, or those calls throw. purchase sends Huawei SKUs (payType 5) through an IAP
 * environment check and a chain of callback objects, and sends every other SKU to PayFlowCoroutine
 * on the activity's scope. unsubscribe and fetchSubscribeRecords turn OkHttp's enqueue into
 * suspend calls whose continuation is resumed by the callback.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.huawei.hms.iap.Iap
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.tools.pay.PayApi
import com.tools.pay.R
import com.tools.pay.SubscribeRecordCallback
import com.tools.pay.fetchOrder
import com.tools.pay.isLoggedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.Objects

@SuppressLint("StaticFieldLeak")
object PayHelper {
    /**
     * Lets Java callers reach the object through a static getInstance().
     */
    @JvmStatic
    val instance: PayHelper
        get() = this

    /**
     * Suspends until ToastCallback resumes the continuation; the body is an empty JSON map and the
     * channel travels in the query string.
     */
    suspend fun unsubscribe(channel: Int): ApiResult<Boolean> = suspendCancellableCoroutine {
        val request = Request.Builder()
            .url("${PayApi.getBaseUrl()}/api/v1/sku/payment/unsubscribe?payChannel=${channel}")
            .post(mapOf<String, String>().toJsonRequestBody())
            .build()
        PayApi.getHttpClient().newCall(request).enqueue(ToastCallback(it, 1))
    }

    /**
     * Channel codes 0, 1 and 5 map to their pay_sdk string resources; any other code yields an
     * empty name.
     */
    fun getPayChannelName(channel: Int) =
        when (channel) {
            0 -> context.getString(R.string.pay_sdk_wx_app)
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            5 -> context.getString(R.string.pay_sdk_huawei_pay)
            else -> ""
        }

    lateinit var context: Context

    lateinit var payConfig: PayConfig

    val vipState = PaySdkCore.userInfoFlow

    suspend fun querySkus(appId: String, groupBySkuType: Boolean): List<SkuInfo> {
        return PaySdkCore.fetchSkus(appId, groupBySkuType) ?: emptyList()
    }

    /**
     * Only one dialog is shared at a time; it stays bound to the activity that created it until
     * dismissLoading clears it.
     */
    private var loadingDialog: LoadingDialog? = null

    fun showLoading(activity: Activity) {
        Objects.requireNonNull(payConfig)
        // A dialog is built only when none exists, so a second activity calling before dismissal
        // reuses the first activity's dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        if (loadingDialog?.isShowing == true) return
        loadingDialog?.show()
    }

    fun dismissLoading(activity: Activity) {
        Objects.requireNonNull(payConfig)
        loadingDialog?.dismiss()
        // Clearing the field makes the next showLoading build a dialog for its own activity.
        loadingDialog = null
    }

    /**
     * onStart fires before sign-in begins; the outcome reaches SignInSuccessListener, or
     * SignInFailureListener, which also receives the auth service and activity.
     */
    fun silentSignIn(activity: Activity, listener: LoginHelper) {
        listener.onStart()
        val logInHelper = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAuthorizationCode()
            .createParams()
            .let { params -> AccountAuthManager.getService(activity, params) }
        logInHelper.silentSignIn()
            .addOnSuccessListener(SignInSuccessListener(activity, listener))
            .addOnFailureListener(SignInFailureListener(listener, logInHelper, activity))
    }

    /**
     * runBlocking holds the calling thread until the IO login check and, when logged in,
     * refreshVipInfo finish; the result is the login state, not the VIP state.
     */
    suspend fun queryVipStatus(): Boolean {
        var b = false
        runBlocking {
            withContext(Dispatchers.IO) {
                b = PayApi.isLoggedIn()
            }
            if (b) refreshVipInfo()
        }
        return b
    }

    suspend fun fetchSubscribeRecords(): List<SubscribeRecord> =
        suspendCancellableCoroutine {
            val request = Request.Builder()
                .url("${PayApi.getBaseUrl()}/api/v1/user/subscribe/record")
                .get()
                .build()
            PayApi.getHttpClient().newCall(request).enqueue(SubscribeRecordCallback(it))
        }

    suspend fun refreshVipInfo() = PaySdkCore.fetchUserInfo()

    suspend fun fetchOrder(orderId: Int?): SubscriptionInfo? {
        return PayApi.fetchOrder(orderId)
    }

    /**
     * The loading dialog is always dismissed first, then the caller's callback gets sku, code and
     * text, or a plain OK alert is shown.
     */
    fun <T> showMessage(
        activity: Activity,
        sku: T,
        info: String,
        errorCode: Int,
        showMessage: ((sku: T, errorCode: Int, info: String) -> Unit)?
    ) {
        dismissLoading(activity)
        if (showMessage != null) {
            showMessage.invoke(sku, errorCode, info)
        } else {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(info)
            val message = activity.getString(R.string.ok)
            builder.setPositiveButton(message, null)
            builder.show()
        }
    }

    fun purchase(
        activity: Activity,
        sku: SkuInfo,
        params: Map<String, String>?,
        onSuccess: ((SkuInfo) -> Unit)? = null,
        onFailure: ((order: SkuInfo, errorCode: Int, msg: String) -> Unit)? = null
    ) {
        sku.toString()
        // 5：华为支付
        if (sku.payType == 5) {
            val productId = sku.productId.orEmpty()
            // A Huawei SKU without a product id fails at once with error code -1.
            if (productId.isBlank()) {
                showMessage(
                    activity,
                    sku,
                    activity.getString(R.string.pay_sdk_failed_to_pay),
                    -1,
                    onFailure
                )
                return
            }
            // For example, priceType 3 gives type 0, priceType 1 gives 1, and priceType 2 or any
            // other value gives 2.
            val type = when (sku.priceType) {
                1 -> 1
                3 -> 0
                else -> 2
            }
            val success = SuccessCallback(onSuccess, sku)
            val error = ErrorDialogCallback(onFailure, sku, activity)
            showLoading(activity)
            // The success and error callbacks are wrapped by PurchaseFlowCallback, which
            // PurchaseIntentLambda runs once the environment result arrives.
            val purchase = PurchaseFlowCallback(activity, success, productId, type, error)
            val flow = PurchaseIntentLambda(productId, type, purchase, activity)
            // 已确认支付环境可用时直接继续，否则先检查华为 IAP 环境
            if (SkuRepository.envReady) {
                flow.invoke(Result.success(true))
            } else {
                // Both listeners feed the same flow through CallbackAdapter, so flow receives a
                // Result whether the check succeeds or fails.
                Iap.getIapClient(context).isEnvReady()
                    .addOnSuccessListener(CallbackAdapter({ flow(it as Result<Boolean>) }, 1))
                    .addOnFailureListener(CallbackAdapter({ flow(it as Result<Boolean>) }, 1))
            }
            return
        }
        // Every non-Huawei pay type goes through PayFlowCoroutine in the activity's scope with the
        // same callbacks.
        PaySdkCore.scopeFor(activity).launch {
            PayFlowCoroutine(activity, sku, null, onFailure, onSuccess).run()
        }
    }

}
