/*
 * Runs a purchase on a coroutine: it shows loading, posts an order for the SKU, suspends until
 * OrderCallback resumes with the order or null, then hands the order to PaySdkCore.callPay. Codes
 * 1 and 0 mark the user VIP, refresh VIP info on IO and report success; every other code, like a
 * missing order, goes to PayHelper.showMessage with onFailure.
 */
package com.raltevo.simple

import android.app.Activity
import com.tools.pay.PayApi
import com.tools.pay.R
import com.tools.pay.OrderCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

class PayFlowCoroutine constructor(
    private val activity: Activity,
    private val request: SkuInfo,
    private val customData: Map<Any, Any>?,
    private val onFailure: ((SkuInfo, Int, String) -> Unit)?,
    private val onSuccess: ((SkuInfo) -> Unit)?
) {
    /** 协程启动 */
    suspend fun run() {
        // Loading is dismissed explicitly only on the success paths below.
        PayHelper.showLoading(activity)

        //1. 取 SKU id
        val skuId = request.skuId
        //2. 向后端下单
        val url = "${PayApi.getBaseUrl()}/api/v1/sku/payment/pay"

        // The order always asks for payType 1 with signing first allowed; request.payType is used
        // only when the payment is launched.
        val params = mutableMapOf<String, Any?>(
            "skuId" to skuId,
            "payType" to 1,
            "supportSignFirst" to 1
        ).apply {
            // customData is nested as one JSON string under "customData"; when it is null the key
            // is left out.
            if (customData != null) {
                customData?.let {
                    val jsonParams = GsonProvider.gson.toJson(customData)
                    this["customData"] = jsonParams
                }
            }
        }

        // Suspends until OrderCallback resumes the continuation with a PayRequest or null; enqueue
        // runs the call on OkHttp's own thread.
        val pay = suspendCancellableCoroutine<PayRequest?> { continuation ->
            val httpRequest = Request.Builder().url(url).post(
                params.toJsonRequestBody()
            ).build()

            val okHttpClient = PayApi.getHttpClient()
            okHttpClient.newCall(httpRequest)
                .enqueue(OrderCallback(continuation))
        }

        // Without an order nothing is launched, and -3 is the code reported to showMessage.
        if (pay == null) {
            val message = activity.getString(R.string.pay_sdk_failed_to_pay_no_order)
            PayHelper.showMessage(
                activity,
                request,
                message,
                -3,
                onFailure
            )
            return
        }

        // 3. 启动支付/签约
        val code = PaySdkCore.callPay(
            activity,
            pay,
            request.payType
        )
        when (code) {
            // Code 1 is the signing result, so both the paid and signed events are logged.
            1 -> {
                PaymentEventTracker.logPaidEvent("pay_suc")
                PaymentEventTracker.logPaidEvent("pay_sign_suc")
                val userInfoFlow = PaySdkCore.userInfoFlow
                // Local state is marked VIP at once; if the flow holds null it stays null.
                userInfoFlow.value = userInfoFlow.value?.copy(vipStatus = 1)
                PayHelper.dismissLoading(activity)
                // Suspends until the VIP refresh finishes, so onSuccess or the toast runs only
                // after it.
                withContext(Dispatchers.IO) {
                    SignSuccessCoroutine().run()
                }
                // A supplied onSuccess replaces the default toast.
                val success = onSuccess
                if (success != null) {
                    success(request)
                } else {
                    ToastUtils.show(R.string.pay_sdk_sign_success)
                }
            }
            // Code 0 is a plain payment: same steps as 1, but only pay_suc and the pay toast.
            0 -> {
                PaymentEventTracker.logPaidEvent("pay_suc")
                val userInfoFlow = PaySdkCore.userInfoFlow
                userInfoFlow.value = userInfoFlow.value?.copy(vipStatus = 1)
                PayHelper.dismissLoading(activity)
                withContext(Dispatchers.IO) {
                    PaySuccessCoroutine().run()
                }
                val success = onSuccess
                if (success != null) {
                    success(request)
                } else {
                    ToastUtils.show(R.string.pay_sdk_pay_success)
                }
            }
            -2 -> {
                // User cancelled; code -2 is forwarded unchanged.
                val message = PayHelper.context.getString(
                    R.string.pay_sdk_failed_to_pay_user_cancel
                )
                PayHelper.showMessage(
                    activity,
                    request,
                    message,
                    code,
                    onFailure
                )
            }
            -10 ->{
                // Payment app missing; the message names the channel for request.payType.
                val message = PayHelper.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PayHelper.getPayChannelName(request.payType)
                )
                PayHelper.showMessage(
                    activity,
                    request,
                    message,
                    code,
                    onFailure
                )
            }
            -4 -> {
                // Signing failed; code -4 is forwarded like the other failures.
                val message = PayHelper.context.getString(
                    R.string.pay_sdk_failed_to_sign
                )
                PayHelper.showMessage(
                    activity,
                    request,
                    message,
                    code,
                    onFailure
                )
            }
            else -> {
                // Any other code gets the generic failure text.
                val getString = PayHelper.context.getString(
                    R.string.pay_sdk_failed_to_pay
                )
                PayHelper.showMessage(
                    activity,
                    request,
                    getString,
                    code,
                    onFailure
                )
            }
        }
    }
}
