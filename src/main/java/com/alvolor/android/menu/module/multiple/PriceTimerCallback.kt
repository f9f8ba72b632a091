/*
 * Countdown callback that fetches the selected SKU's price on start and on each tick, passing
 * results to handlers built from skuDetail; each tick's handler also gets the tick's jSecond. On
 * finish it removes its timer from timerMap and posts follow-up work to the root view. The key is
 * read from the shared pendingKey holder only at finish, so any change to that holder alters which
 * entry is removed.
 */
package com.alvolor.android.menu.module.multiple

import androidx.lifecycle.Lifecycle
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.CurrencySymbols
import com.raltevo.simple.DispatchRunnable
import com.raltevo.simple.PriceCallbackB
import com.raltevo.simple.PriceFetcher
import com.raltevo.simple.SkuPriceCallback2
import com.raltevo.simple.SkuPurchaseLambda
import kotlin.jvm.internal.Ref

class PriceTimerCallback(
    private val activity: MultipleProductActivity,
    private val skuDetail: SkuDetail,
    private val adapter: MultipleProductActivity.SkuAdapter,
    private val pendingKey: Ref.ObjectRef<String>
) : CountDownTimer2.Callback() {
    override fun onStartTick(jSecond: Long) {
        val activityRef = activity
        val sku = activityRef.selectedSkuDetail?.sku
        val callback = SkuPriceCallback2(sku, "page1", SkuPurchaseLambda(skuDetail, activityRef))
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('¥'), callback)
        }
    }

    override fun onTick(jSecond: Long) {
        val activityRef = activity
        // Ticks that arrive while the activity is not resumed skip the fetch.
        if (activityRef.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val sku = activityRef.selectedSkuDetail?.sku
            val callback = SkuPriceCallback2(sku, "page1", PriceCallbackB(skuDetail, activityRef, jSecond))
            if (sku != null) {
                PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('¥'), callback)
            }
        }
    }

    override fun onFinish() {
        adapter.timerMap.remove(pendingKey.element)
        val activityRef = activity
        // View.post runs DispatchRunnable later on the UI thread; nothing is posted if binding or
        // rootLayout is null.
        activityRef.binding?.rootLayout?.post(DispatchRunnable(adapter, skuDetail, activityRef))
    }
}
