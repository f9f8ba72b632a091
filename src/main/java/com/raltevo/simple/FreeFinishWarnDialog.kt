/*
 * Dialog that cannot be closed by tapping outside it. Its open button sends the user to one of
 * several VIP-related screens and passes the caller's source string as the fromSource extra. The
 * bottom text only closes the dialog.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class FreeFinishWarnDialog(context: Context, private val source: String) : BaseDialog(context, R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_free_finish_warn_layout)
        setCanceledOnTouchOutside(false)
        // The chosen screen depends, in order, on VIP status, then on an active countdown SKU,
        // then on the DebugFlags switch.
        val tvOpenVip = findViewById<View>(R.id.tvOpenVip)
        tvOpenVip.setOnDebouncedClickListener {
            val context = getContext()
            // Order of checks: VIP users see their status; an active countdown SKU gets the
            // single-item offer; otherwise the product list, or the simple page when
            // DebugFlags.useSimplePage is set.
            if (VipPreferences.instance.isVip()) {
                // Each ActivityNavigator.start call is wrapped in let, so nothing is launched when
                // getContext returns null.
                context?.let {
                    ActivityNavigator.start(
                        it,
                        VipStatusActivity::class.java,
                        "fromSource",
                        source
                    )
                }
            } else {
                if (VipCountDownTimeManager.hasActiveSku()) {
                    context?.let {
                        ActivityNavigator.start(
                            it, VipSingleItemActivity::class.java, "fromSource", source
                        )
                    }
                } else {
                    if (DebugFlags.useSimplePage) {
                        SimplePage2Activity.start(context, source)
                    } else {
                        context?.let {
                            ActivityNavigator.start(
                                it, MultipleProductActivity::class.java, "fromSource", source
                            )
                        }
                    }
                }
            }
            // Dismissal happens after whichever branch ran, including when no screen was started.
            dismiss()
        }
        val tvBottomText = findViewById<View>(R.id.tvBottomText)
        tvBottomText.setOnDebouncedClickListener { dismiss() }
    }
}
