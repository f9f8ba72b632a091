/*
 * Turns a sku list into SkuDetail entries for the subscription pages. fillPriceInfo first copies
 * Huawei product prices into each sku. A tag key built through SkuTagHandler then groups the skus:
 * the first sku with a key yields a SkuDetail via resolveSku, and later skus with that key are
 * attached to it by pay type. Results come back through Ref holders written from callbacks, so a
 * method sees only what those callbacks stored before it returns.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.huawei.hms.iap.entity.ProductInfo
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.bean.sub.SkuDetailExternal
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

object SkuDataHolder {

    val pendingSkus = mutableListOf<SkuInfo>()
    val paidSkus = mutableListOf<SkuInfo>()
    val skuList = mutableListOf<SkuInfo>()

    /**
     * Returns null when the sku has no external JSON, when that JSON yields null, when the pay
     * type is not 5, or when the page is not enabled. Otherwise it returns whatever the
     * SkuDetailCallback chain left in detailHolder.
     */
    fun resolveSku(targetSubPage: String, sku: SkuInfo): SkuDetail? {
        val detailHolder = Ref.ObjectRef<SkuDetail?>()
        
        if (!TextUtils.isEmpty(sku.getExternalJson())) {
            val external = JsonUtils.fromJson(sku.getExternalJson(), SkuDetailExternal::class.java)
            if (external != null && isSubscriptionType(sku.getPayType())) {
                // page1 to page3 share the external show flag, and page4 asks whether single-sku
                // display is enabled for that page. Any other page name resolves nothing.
                val isEnabled = when (targetSubPage) {
                    "page1" -> external.isShowEnable()
                    "page2" -> external.isShowEnable()
                    "page3" -> external.isShowEnable()
                    "page4" -> external.isEnableSingleSku(targetSubPage)
                    else -> false
                }
                
                if (isEnabled) {
                    SkuTagHandler(sku) { _ ->
                        val callback = SkuDetailCallback(external, targetSubPage, detailHolder, sku)
                        PriceFetcher.fetch(sku, StringBuilder().append('¥'), SkuPriceCallback2(sku, targetSubPage, callback))
                    }.invoke("¥" + PriceFormatter.changeF2Y(sku.getDisplayPrice().toString()))
                }
            }
        }
        
        return detailHolder.element
    }
    
    fun isSubscriptionType(subscriptionType: Int): Boolean {
        return subscriptionType == 5
    }
    
    /**
     * Builds the page1 list with one SkuDetail per distinct tag key, in first-seen order. Exactly
     * one detail is marked default whenever the list is non-empty. A null input gives an empty
     * list.
     */
    fun buildSkuDetails(skus: List<SkuInfo>?): MutableList<SkuDetail> {
        val result = mutableListOf<SkuDetail>()
        
        if (skus != null) {
            // Skus with the same tag share one SkuDetail
            val cache = ConcurrentHashMap<String, SkuDetail>()
            var defaultSelected = false
            
            for (sku in skus) {
                fillPriceInfo(sku)
                
                // tagHolder starts as prefix + display price + suffix. The key used below is
                // whatever it holds after SkuTagHandler has run its TagSetterLambda.
                val tagHolder = Ref.ObjectRef<String>()
                tagHolder.element = sku.getTagPrefix() + sku.getDisplayPrice() + sku.getTagSuffix()
                val tagCallback = TagSetterLambda(tagHolder)
                SkuTagHandler(sku, tagCallback).invoke("¥" + PriceFormatter.changeF2Y(sku.getDisplayPrice().toString()))
                
                val tagKey = tagHolder.element
                
                // A repeated key creates no new detail. The sku is attached to the existing detail
                // by pay type, and it can make that detail the default only while no default has
                // been chosen. After that, the sku's own selection is cleared.
                if (cache.containsKey(tagKey)) {
                    val existing = cache[tagKey]
                    if (!defaultSelected) {
                        if (existing != null && !existing.isDefaultSelected) {
                            existing.isDefaultSelected = sku.isSelected()
                            if (existing.isDefaultSelected) defaultSelected = true
                        }
                    } else {
                        sku.setSelected(false)
                    }
                    existing?.putPaySku(sku.getPayType(), sku)
                    continue
                }

                // Only a non-null detail is cached, so when resolveSku returns null, a later sku
                // with the same key gets another chance to resolve.
                val detail = resolveSku("page1", sku)
                if (detail != null) {
                    result.add(detail)
                    cache[tagKey] = detail
                    if (!defaultSelected) {
                        detail.isDefaultSelected = sku.isSelected()
                        if (detail.isDefaultSelected) defaultSelected = true
                    } else {
                        detail.isDefaultSelected = false
                    }
                }
            }
            
            // Fallback when no sku was selected. Example: x(A, unselected), x(B, selected), y(C,
            // selected) give details x and y. B marks x as the default, y stays non-default and
            // this block is skipped.
            if (!defaultSelected && result.isNotEmpty()) {
                result[0].sku.setSelected(true)
                result[0].isDefaultSelected = true
            }
        }
        
        result.size
        result.toString()
        return result
    }
    
    /**
     * page1 returns null at once. Resolution is tried only while the cache is empty, so the first
     * sku that resolves fixes the detail. Later skus add their pay types to it only when their tag
     * key matches.
     */
    fun findSkuForSubPage(targetSubPage: String, skus: List<SkuInfo>?): SkuDetail? {
        val detailHolder = Ref.ObjectRef<SkuDetail?>()
        
        if (targetSubPage != "page1") {
            val cache = ConcurrentHashMap<String, SkuDetail>()
            
            // Selected skus go first, so a selected one becomes the page's detail
            if (skus != null) {
                for (sku in skus) {
                    fillPriceInfo(sku)
                    if (sku.isSelected()) {
                        val tagKey = SkuTagHandler(sku) { result ->
                            if (cache.containsKey(result)) {
                                val detail = cache[result]
                                detail?.putPaySku(sku.getPayType(), sku)
                            } else if (cache.isEmpty()) {
                                detailHolder.element = resolveSku(targetSubPage, sku)
                                if (detailHolder.element != null) {
                                    cache[result] = detailHolder.element!!
                                }
                            }
                        }
                        
                        tagKey.invoke("¥" + PriceFormatter.changeF2Y(sku.getDisplayPrice().toString()))
                    }
                }
            }
            
            if (skus != null) {
                // This second pass visits all skus, including the selected ones. A sku whose pay
                // type equals that of the detail's own sku is not attached again.
                for (sku in skus) {
                    val tagKey = SkuTagHandler(sku) { result ->
                        if (cache.containsKey(result)) {
                            val detail = cache[result]
                            if (detail?.sku == null || sku.getPayType() != detail.sku!!.getPayType()) {
                                detail?.putPaySku(sku.getPayType(), sku)
                            }
                        } else if (cache.isEmpty()) {
                            detailHolder.element = resolveSku(targetSubPage, sku)
                            if (detailHolder.element != null) {
                                cache[result] = detailHolder.element!!
                            }
                        }
                    }
                    
                    tagKey.invoke("¥" + PriceFormatter.changeF2Y(sku.getDisplayPrice().toString()))
                }
            }
        }
        
        return detailHolder.element
    }
    
    /** The detail that a sub page (page4: the splash's single-sku offer) shows from these skus. */
    fun findSku(targetSubPage: String, skus: List<SkuInfo>?): SkuDetail? = findSkuForSubPage(targetSubPage, skus)

    // Copies the prices of the Huawei product (micros / 10000) into the sku
    fun fillPriceInfo(sku: SkuInfo?) {
        // Only pay-type-5 skus carrying a Huawei ProductInfo are changed; every other sku keeps
        // its prices.
        if (sku != null && isSubscriptionType(sku.getPayType())) {
            if (sku.getProductInfo() != null && sku.getProductInfo() is ProductInfo) {
                sku.toString()
                val info = sku.getProductInfo() as ProductInfo
                
                // Price type 2 is kept, and every other value is stored as 1.
                val priceType = if (info.getPriceType() == 2) 
                    2
                else 
                    1;
                
                sku.setPriceType(priceType)
                
                // Integer division truncates, so 12,345,678 micros give 1234. For price type 2,
                // the original price and the current price both come from the micros price.
                // Otherwise the original price comes from the original micros price and the
                // current price is 0.
                val originalPrice = if (info.getPriceType() != 2) 
                    info.getOriginalMicroPrice() / 10000 
                else 
                    info.getMicrosPrice() / 10000
                sku.setOriginalPrice(originalPrice)
                
                val price = if (info.getPriceType() != 2) 
                    0L 
                else 
                    info.getMicrosPrice() / 10000
                sku.setPrice(price)
                
                // The special-period price wins when its cycles and price are both positive.
                // Otherwise the micros price is used when there is no free trial, else 0. Example:
                // no special period, no trial and 18,000,000 micros give 1800.
                val specialPrice = if (info.getSubSpecialPeriodCycles() > 0 && info.getSubSpecialPriceMicros() > 0) 
                    info.getSubSpecialPriceMicros() / 10000 
                else if (info.getSubFreeTrialPeriod().isNullOrEmpty()) 
                    info.getMicrosPrice() / 10000 
                else 
                    0L
                sku.setSpecialPrice(specialPrice)
                
                sku.toString()
            }
        }
    }
}
