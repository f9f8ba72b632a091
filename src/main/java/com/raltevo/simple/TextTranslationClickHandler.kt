/*
 * Click handler on the text translation page. A VIP user copies the shown result. A non-VIP user
 * is sent elsewhere: the single item page when a SKU is active, SimplePage2Activity when
 * DebugFlags.useSimplePage is set, and the multiple product page otherwise. Every destination
 * receives the source tag text_translator.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class TextTranslationClickHandler(private val fragment: HomeTextTranslationFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (!VipPreferences.instance.isVip()) {
            val context = p1.getContext()
            if (VipPreferences.instance.isVip()) {
                if (context != null) {
                    ActivityNavigator.start(context,
                        VipStatusActivity::class.java,
                        "fromSource",
                        "text_translator"
                    )
                }
            } else if (VipCountDownTimeManager.hasActiveSku()) {
                if (context != null) {
                    ActivityNavigator.start(context,
                        VipSingleItemActivity::class.java,
                        "fromSource",
                        "text_translator"
                    )
                }
            } else if (DebugFlags.useSimplePage) {
                SimplePage2Activity.start(context, "text_translator")
            } else {
                if (context != null) {
                    ActivityNavigator.start(context,
                        MultipleProductActivity::class.java,
                        "fromSource",
                        "text_translator"
                    )
                }
            }
        } else {
            // Copies only when the binding, result view and text are all present. It then shows a
            // success toast and reports a copy event with the same text.
            val binding = fragment.binding
            if (binding != null) {
                val aCompatTextView = binding.resultText
                if (aCompatTextView != null) {
                    val text = aCompatTextView.text
                    if (text != null) {
                        ClipboardUtil.copyText(p1.getContext(), text.toString())
                        ToastUtils.show(R.string.ts_copy_success)
                        AnalyticsReporter.reportTextProcess(text.toString(),
                            "copy"
                        )
                    }
                }
            }
        }
    }
}
