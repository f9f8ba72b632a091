package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail

/**
 * Function: VIP 页面数据加载器
 */
class VipPageLoader(private val source: String, private val showAd: Boolean) {

    suspend fun load(): SkuDetail? {
        // From splash with ads off, the cached SkuDataHolder.skuList list is used, and only while the
        // network is up; otherwise page4 SKUs are queried.
        val mAllSkusForPage4: List<SkuInfo>? =
            if (source == "splash" && !showAd) {
                if (NetworkUtil.isNetworkAvailable(AppContext.context)) {
                    SkuDataHolder.skuList
                } else {
                    null
                }
            } else {
                PayHelper.querySkus("page4", true)
            }
        // A null or empty SKU list yields null without searching.
        val mVipInfo: SkuDetail? = if (!mAllSkusForPage4.isNullOrEmpty()) {
            SkuDataHolder.findSkuForSubPage("page4", mAllSkusForPage4)
        } else {
            null
        }
        return mVipInfo
    }

}
