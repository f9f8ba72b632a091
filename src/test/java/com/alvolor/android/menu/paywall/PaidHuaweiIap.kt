package com.alvolor.android.menu.paywall

import android.content.Context
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.support.api.client.Status
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only (@Config(shadows = [PaidHuaweiIap::class])): the in-app purchase stand-in answers
 * paid. A purchase request opens a payment screen, and whatever that screen returns is read as a
 * subscription of the product asked for, signed with [SIGNATURE].
 */
@Implements(Iap::class)
class PaidHuaweiIap {
    companion object {
        const val SIGNATURE = "test-paid-signature"

        @JvmStatic
        @Implementation
        fun getIapClient(context: Context): IapClient = PaidClient
    }

    private object PaidClient : IapClient() {
        var productId = ""

        override fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult> {
            productId = req.productId
            return Task.forResult(object : PurchaseIntentResult() {
                override fun getStatus() = object : Status(0, "") {
                    override fun getResolutionIntent() = Intent("test.huawei.iap.PAY")
                }
            })
        }

        override fun parsePurchaseResultInfoFromIntent(intent: Intent) = object : PurchaseResultInfo(0, "") {
            override fun getInAppPurchaseData() = JSONObject().put("productId", productId).put("kind", 2)
                .put("purchaseState", 0).put("purchaseToken", "purchase-$productId").toString()

            override fun getInAppDataSignature() = SIGNATURE
        }
    }
}
