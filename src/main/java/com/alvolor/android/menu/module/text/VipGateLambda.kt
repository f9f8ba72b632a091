/*
 * For a non-VIP user the page is picked in order: VipSingleItemActivity when
 * VipCountDownTimeManager reports an active SKU, otherwise SimplePage2Activity or
 * MultipleProductActivity depending on DebugFlags.useSimplePage; every page is started with the
 * source "text_translator".
 */
package com.alvolor.android.menu.module.text

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.raltevo.simple.ActivityNavigator
import com.raltevo.simple.DebugFlags
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.VipPreferences

/**
 * Plays the result for VIP users, otherwise opens the matching VIP page.
 */
class VipGateLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val vipOk = VipPreferences.instance.isVip()
        if (vipOk) {
            // Null when the binding or result view is absent; the view model still receives the
            // action.
            val resultText = fragment.binding?.resultTextView?.text?.toString()
            fragment.viewModel?.onViewAction(TextAction.ResultAreaTtsPlayAction(resultText))
        } else {
            // The clicked view's context is the one used to start whichever activity is chosen.
            val context = p1.context
            val vipStatus = VipPreferences.instance.isVip()
            if (vipStatus) {
                ActivityNavigator.start(context, VipStatusActivity::class.java, "fromSource", "text_translator")
            } else {
                val hasSku = VipCountDownTimeManager.hasActiveSku()
                if (hasSku) {
                    ActivityNavigator.start(context, VipSingleItemActivity::class.java, "fromSource", "text_translator")
                } else {
                    // Reached only with no active SKU; the debug flag alone chooses between the
                    // simple page and the multi-product page.
                    if (DebugFlags.useSimplePage) {
                        SimplePage2Activity.start(context, "text_translator")
                    } else {
                        ActivityNavigator.start(context, MultipleProductActivity::class.java, "fromSource", "text_translator")
                    }
                }
            }
        }
    }
}
