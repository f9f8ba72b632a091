/*
 * Coroutine body that queries SKUs, builds SkuDetail items, reports the default choice, then fills
 * the adapter items and calls onLoaded. An empty result at either stage calls onEmpty instead.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import kotlinx.coroutines.CoroutineScope

/**
 * 加载 SKU 列表的协程体
 */
class SkuLoadSuspendLambda(
    val onEmpty: () -> Unit,
    val adapter: MultiTypeAdapter<SkuDetail>,
    val onLoaded: (List<SkuDetail>) -> Unit,
    val onDefaultSelected: (SkuDetail) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 1. 获取 SKU 列表
        val rawSkuList = PayHelper.instance.querySkus("page1", true)
        LogUtil.debug("SimplePager2VM", "rawSkuList=$rawSkuList")

        if (rawSkuList.isNullOrEmpty()) {
            onEmpty.invoke()
            return
        }

        // 2. 构建 SkuDetail 列表
        val skuDetails = SkuDataHolder.buildSkuDetails(rawSkuList)

        LogUtil.debug("SimplePager2VM", "size=${skuDetails.size}")

        if (skuDetails.isNotEmpty()) {
            // 3. 找到默认选中项并通知
            for (item in skuDetails) {
                // Only the first item flagged isDefaultSelected is reported, and if no item is
                // flagged, onDefaultSelected is never called.
                if (item.isDefaultSelected) {
                    onDefaultSelected.invoke(item)
                    break
                }
            }

            // 4. 更新列表并通知
            adapter.items.clear()
            adapter.items.addAll(skuDetails)
            onLoaded.invoke(skuDetails)
        } else {
            // 5. 空列表处理
            onEmpty.invoke()
        }
    }
}
