package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.bean.sub.SkuDetailExternal
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Builds the detail of a resolved sku into [detailHolder]. A countdown sku (positive interval, in
 * hours, as the retention page counts it) starts its countdown under its tag the first time it is
 * resolved; later resolutions keep the stored start, so the offer ends at the same moment however
 * often the page opens.
 */
class SkuDetailCallback(
    private val external: SkuDetailExternal,
    private val subPage: String,
    private val detailHolder: Ref.ObjectRef<SkuDetail?>,
    private val sku: SkuInfo
) : (String) -> Unit {
    override fun invoke(tag: String) {
        if (external.isCanCountdown() && VipCountdownPrefs.getStartTime(tag) == -1L) {
            VipCountdownPrefs.setStartTime(tag, System.currentTimeMillis())
            VipCountdownPrefs.putLong("MyCountdownTime_$tag", TimeUnit.HOURS.toMillis(external.interval))
        }
        val detail = SkuDetail()
        detail.sku = sku
        detail.external = external
        detail.putPaySku(sku.getPayType(), sku)
        detailHolder.element = detail
    }
}
