package com.raltevo.simple

import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.api.client.Status
import com.tools.pay.PayApi
import com.tools.pay.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shared IAP state. purchaseCallback and authCallback are set to null after each result, so each
 * pending request is answered at most once.
 */
object SkuRepository {
    /**
     * This is set only after a successful check. A failure is not cached, so the next call checks
     * again.
     */
    var envReady = false
    var authCallback: LoginHelper? = null
    var purchaseCallback: PurchaseCallback? = null

    /**
     * Resumes with true on success and false on any failure. The failure is never thrown to the
     * caller.
     */
    suspend fun checkEnvReady(): Boolean = suspendCancellableCoroutine { cont ->
        checkEnvReady(EnvReadyCallback(cont))
    }

    fun checkEnvReady(callback: (Result<Boolean>) -> Unit) {
        if (envReady) {
            callback(Result.success(true))
            return
        }
        val client = Iap.getIapClient(PayHelper.context)
        client.isEnvReady
            .addOnSuccessListener {
                envReady = true
                callback(Result.success(true))
            }
            .addOnFailureListener {
                callback(Result.failure(it))
            }
    }

    suspend fun queryProducts(
        priceType: Int,
        ids: List<String>,
    ): List<ProductInfo> {
        // If the environment is not ready, this returns an empty list instead of failing.
        if (!checkEnvReady()) return emptyList()
        val req =
            ProductInfoReq().apply {
                this.priceType = priceType
                this.productIds = ids
            }
        val result =
            awaitTask(
                Iap.getIapClient(PayHelper.context).obtainProductInfo(req),
            )
        // A failed query and a null product list both give an empty list.
        return result.getOrNull()?.productInfoList ?: emptyList()
    }

    suspend fun queryOwnedPurchases(planType: Int): List<String> {
        if (!checkEnvReady()) return emptyList()
        val req =
            OwnedPurchasesReq().apply {
                priceType = planType
            }
        val result =
            awaitTask(
                Iap.getIapClient(PayHelper.context).obtainOwnedPurchases(req),
            )
        val ownedProductIds = mutableListOf<String>()
        if (result.isFailure) {
            return ownedProductIds
        }
        val returnData = result.getOrNull()
        var placedPurchaseData = returnData?.inAppPurchaseDataList ?: emptyList()
        var placedSignature = returnData?.inAppSignature ?: emptyList()
        val placedPurchaseIfPresent = returnData?.placedInappPurchaseDataList ?: emptyList()
        val placedSignatureIfPresent = returnData?.placedInappSignatureList ?: emptyList()
        val itemList = returnData?.itemList ?: emptyList()
        // If placed purchase data is present, it replaces the regular lists together with its own
        // signatures, so each data entry still lines up with its signature by index.
        if (placedPurchaseIfPresent.isNotEmpty()) {
            placedPurchaseData = placedPurchaseIfPresent
            placedSignature = placedSignatureIfPresent
        }

        // A failure while verifying stops the scan; the ids collected so far are still returned.
        runCatching {
            placedPurchaseData.forEachIndexed { index, purchaseData ->
                val signature = placedSignature.getOrElse(index) { "" }
                if (
                    purchaseData.isNotEmpty() &&
                    signature.isNotEmpty() &&
                    PayApi.api.verifyPurchase(purchaseData, signature)
                ) {
                    // itemList is read at the same index. If itemList is shorter, no id is added
                    // for this entry.
                    itemList.getOrNull(index)?.let { ownedProductIds.add(it) }
                    // For plan type 0, verified entries whose kind and purchaseState are both 0
                    // are consumed. Each consumption finishes before the next entry is checked.
                    if (planType == 0) {
                        try {
                            val purchaseDataBean = InAppPurchaseData(purchaseData)
                            if (
                                purchaseDataBean.kind == 0 &&
                                purchaseDataBean.purchaseState == 0
                            ) {
                                consumePurchase(purchaseDataBean.purchaseToken)
                            }
                        } catch (e: Exception) {
                            // an unparsable purchase is skipped
                        }
                    }
                }
            }
        }

        return ownedProductIds
    }

    /**
     * Turns a Task into a suspending call. A failure comes back as Result.failure rather than
     * being thrown, and only the first callback to fire takes effect.
     */
    suspend fun <TResult> awaitTask(task: Task<TResult>): Result<TResult> =
        suspendCancellableCoroutine { cont ->
            task.addOnSuccessListener(OnSuccessCallback(cont)).addOnFailureListener(OnFailureCallback(cont))
        }

    /**
     * Runs on the IO dispatcher. Any exception here is swallowed, so the caller carries on either
     * way.
     */
    suspend fun consumePurchase(purchaseToken: String) {
        try {
            withContext(AppDispatchers.io) {
                ConsumePurchaseJob(
                    purchaseToken = purchaseToken,
                ).execute()
            }
        } catch (e: Exception) {
            // consumption failures are ignored
        }
    }

    suspend fun fillProductInfo(
        products: List<SkuInfo>,
        priceType: Int,
        productIds: List<String>,
    ) {
        // With no ids there is no remote query.
        if (productIds.isEmpty()) return
        for (info in queryProducts(priceType, productIds)) {
            // Only the first product with a matching id gets the info. Returned infos that match
            // no product are dropped.
            products.firstOrNull { it.productId == info.productId }?.productInfo = info
        }
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // With a null intent nothing is reported, and both pending callbacks stay set.
        if (data == null) return
        if (requestCode == 61001) {
            // purchase result
            val info = Iap.getIapClient(PayHelper.context).parsePurchaseResultInfoFromIntent(data)
            when (info.returnCode) {
                // Verification runs in a coroutine. PurchaseVerifyJob reports the result to
                // purchaseCallback and then clears it.
                0 -> {
                    val inAppPurchaseData = info.inAppPurchaseData
                    val inAppDataSignature = info.inAppDataSignature
                    MainScope().launch {
                        PurchaseVerifyJob(inAppPurchaseData, inAppDataSignature).execute()
                    }
                }
                -1, 1 -> {
                    val callback = purchaseCallback
                    // For price type 0 the purchase is checked for restoration. Any other type, or
                    // no callback, gets the return code as a failure.
                    if (callback?.priceType == 0) {
                        MainScope().launch { PurchaseRestoreJob().execute() }
                    } else {
                        callback?.onResult(Result.failure(IapApiException(Status(info.returnCode, info.errMsg))))
                        purchaseCallback = null
                    }
                }
                60051 -> {
                    val callback = purchaseCallback
                    // The owned-purchase check is only started for price types 2 and 0. The
                    // failure is reported right away either way.
                    if (callback?.priceType == 2 || callback?.priceType == 0) {
                        MainScope().launch { OwnedPurchaseCheckJob().execute() }
                    }
                    purchaseCallback?.onResult(
                        Result.failure(IapApiException(Status(60051, "already owned product, cannot purchase"))),
                    )
                    purchaseCallback = null
                }
                else -> {
                    purchaseCallback?.onResult(Result.failure(IapApiException(Status(info.returnCode, info.errMsg))))
                    purchaseCallback = null
                }
            }
        } else if (requestCode == 61002) {
            // sign-in result
            if (resultCode == 0) {
                authCallback?.onLoginFailed(
                    -2,
                    "",
                    PayHelper.context.getString(R.string.pay_sdk_login_cancel),
                )
                authCallback = null
                return
            }
            val authTask = AccountAuthManager.parseAuthResultFromIntent(data)
            if (authTask.isSuccessful) {
                val authAccount = authTask.result
                MainScope().launch { AuthResultJob(authAccount).execute() }
            } else {
                val exception = authTask.exception
                // Exceptions that are not ApiException are reported with code -1.
                val errorCode = if (exception is ApiException) exception.statusCode else -1
                authCallback?.onLoginFailed(errorCode, "", exception?.message ?: "")
                authCallback = null
            }
        }
    }

    /**
     * productId is only a constructor parameter. It is not stored.
     */
    abstract class PurchaseCallback(
        productId: String,
        val priceType: Int,
    ) {
        abstract fun onResult(result: Result<Boolean>)
    }
}
