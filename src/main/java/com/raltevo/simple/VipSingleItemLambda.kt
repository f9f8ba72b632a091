package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import kotlin.jvm.internal.Ref

class VipSingleItemLambda(
    val activity: VipSingleItemActivity,
    val map: SkuInfo,
    val aliasKey: String,
    val email: String,
    val price: String,
    val status: Ref.ObjectRef<String>
) : (SkuInfo) -> Unit {
    override fun invoke(obj: SkuInfo) {
        // Nothing is launched once the activity is finishing or destroyed, so payment handling
        // never touches a dead screen.
        if (!activity.isFinishing && !activity.isDestroyed) {
            CoroutineLauncher.launch(AppDispatchers.scope, AppDispatchers.context + DispatcherProvider.default, 0, UserInfoLoader(
                null, PaySuccessCallback(map, aliasKey, email, price, status, activity)
            ), 2, null)
        }
    }
}
