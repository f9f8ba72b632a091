/*
 * When a SKU result arrives and the activity is neither finishing nor destroyed, it launches on
 * the app scope on the main dispatcher. It then fetches and converts user info on IO and, if the
 * result is non-null, passes it to a PaySuccessCallback built from the captured purchase fields.
 * The obj argument is unused.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipSingleItemLambda(
    val activity: VipSingleItemActivity,
    val map: SkuInfo,
    val aliasKey: String,
    val email: String,
    val price: String,
    val status: Ref.ObjectRef<String>
) : (SkuInfo) -> Unit {
    override fun invoke(obj: SkuInfo) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            AppScope.scope.launch(AppScope.context + Dispatchers.Main) {
                // The user info is fetched again from the server (which stores the VIP state).
                val userInfo = withContext(Dispatchers.IO) { UserInfoManager.toUserInfo(PaySdkCore.fetchUserInfo()) }
                userInfo?.let { PaySuccessCallback(map, aliasKey, email, price, status, activity).invoke(it) }
            }
        }
    }
}
