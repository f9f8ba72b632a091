/*
 * Routes a home crown tap to one purchase or status screen. The checks run in a fixed order: VIP
 * status, then single-item mode, then the simple-page debug flag, then the multiple-product
 * fallback. Every route passes "home_crown" as the source, under the key "fromSource" where
 * ActivityNavigator is used.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/**
 * 首页皇冠点击处理器：
 * - VIP：跳转 VipStatusActivity
 * - 单品模式：跳转 VipSingleItemActivity
 * - 其他：跳转 SimplePage2Activity 或 MultipleProductActivity
 */
object HomeCrownClickHandler : (View) -> Unit {
    override fun invoke(clickedView: View) {
        val context = clickedView.context
        // VIP status is checked first, so VIP users reach the status screen even when the other
        // flags are set.
        val isVip = VipPreferences.instance.isVip()

        // Only the first true branch runs. The ActivityNavigator branches are skipped when context
        // is null.
        when {
            isVip -> {
                context?.let { ctx ->
                    ActivityNavigator.start(
                        ctx, VipStatusActivity::class.java,
                        "fromSource", "home_crown"
                    )
                }
            }

            VipSingleItemConfig.isSingleItemEnabled() -> {
                context?.let { ctx ->
                    ActivityNavigator.start(
                        ctx, VipSingleItemActivity::class.java,
                        "fromSource", "home_crown"
                    )
                }
            }

            // This branch hands the context to SimplePage2Activity.start without the null guard
            // used in the other branches.
            DebugFlags.useSimplePage -> {
                // 跳转 simple 商品页
                SimplePage2Activity.start(context, "home_crown")
            }

            else -> {
                context?.let { ctx ->
                    ActivityNavigator.start(
                        ctx, MultipleProductActivity::class.java,
                        "fromSource", "home_crown"
                    )
                }
            }
        }
    }
}
