package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.tools.pay.AliPaySignPageTask
import kotlinx.coroutines.CoroutineScope

/**
 * Alipay payment of an order: opens the order's sign URL in the Alipay app and, once the user is
 * back, polls the backend for the result (AliPaySignPageTask). Without the Alipay app the result is
 * -10 (not installed); a URL that nothing opens gives -1.
 */
class AliPayTask(private val activity: Activity, private val signUrl: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            PaySdkCore.payResultCallback?.tryEmit(-10)
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(signUrl)))
        } catch (e: Exception) {
            PaySdkCore.payResultCallback?.tryEmit(-1)
            return
        }
        activity.AliPaySignPageTask()
    }
}
