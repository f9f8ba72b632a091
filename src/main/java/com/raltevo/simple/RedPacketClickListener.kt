/*
 * Singleton click listener that routes a red packet tap to a status or purchase screen, passing
 * fromSource set to red_packet to every screen it opens.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

object RedPacketClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        // Checks run in order and the first match wins: a VIP user goes to the status screen, then
        // an active countdown SKU opens the single-item offer, then the simple-page debug flag,
        // and otherwise the multi-product page.
        if (VipPreferences.instance.isVip()) {
            // In the navigator branches, a view without a context opens nothing.
            if (context != null) {
                ActivityNavigator.startActivity(
                    context,
                    VipStatusActivity::class.java,
                    "fromSource",
                    "red_packet"
                )
            }
        } else if (VipCountDownTimeManager.hasActiveSku()) {
            if (context != null) {
                ActivityNavigator.startActivity(
                    context,
                    VipSingleItemActivity::class.java,
                    "fromSource",
                    "red_packet"
                )
            }
        } else if (DebugFlags.useSimplePage) {
            SimplePage2Activity.start(context, "red_packet")
        } else if (context != null) {
            ActivityNavigator.startActivity(
                context,
                MultipleProductActivity::class.java,
                "fromSource",
                "red_packet"
            )
        }
    }
}
