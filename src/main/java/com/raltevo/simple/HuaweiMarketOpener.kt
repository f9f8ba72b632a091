/*
 * Opens this app's detail page in the Huawei app market through an intent aimed at that market's
 * package. Any exception, such as the market not being installed, falls back to the base opener.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent

class HuaweiMarketOpener(ctx: Context) : AppStoreOpener(ctx) {
    override fun openAppStore() {
        try {
            val intent = Intent("com.huawei.appmarket.intent.action.AppDetail").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage("com.huawei.appmarket")
                putExtra("APP_PACKAGENAME", context.packageName)
            }
            context.startActivity(intent)
        } catch (_: Exception) {
            super.openAppStore()
        }
    }
}
