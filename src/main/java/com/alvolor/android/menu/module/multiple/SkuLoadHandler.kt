package com.alvolor.android.menu.module.multiple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.CurrencySymbols
import com.raltevo.simple.PriceFetcher
import com.raltevo.simple.SkuPriceCallback2
import com.raltevo.simple.VipCountDownTimeManager
import kotlin.jvm.internal.Ref

class SkuLoadHandler(
    private val activity: MultipleProductActivity,
    private val skuDetail: SkuDetail
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        // An expired tag starts no price fetch and no countdown.
        if (VipCountDownTimeManager.isSkuExpired(tag)) {
            return
        }
        val adapter = activity.skuAdapter
        skuDetail.let {
            val sku = it.sku
            val subPage = "page1"
            // The key holder starts with the tag. It is shared with TagUpdateLambda and
            // PriceTimerCallback, so all of them see the same key.
            val timerKey = Ref.ObjectRef<String>().apply {
                this.element = tag
            }
            val callback = SkuPriceCallback2(sku, subPage, TagUpdateLambda(timerKey))
            if (sku != null) {
                PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('¥'), callback)
            }
            // Replace any running countdown registered under the same key
            adapter.timerMap[timerKey.element]?.cancel()
            val timer = CountDownTimer2(VipCountDownTimeManager.getRemainingMillis(timerKey.element), 10L)
            adapter.timerMap.put(timerKey.element, timer)
            // The callback gets the same holder, so on finish it removes this exact map entry.
            timer.start(PriceTimerCallback(activity, it, adapter, timerKey))
        }
    }
}
