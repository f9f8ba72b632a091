/*
 * Handles popup actions for one text-translation history row at adapter index position, fixed at
 * creation. onCopy deletes the stored record and removes that row from historyAdapter; onDelete
 * sends non-VIP users to a purchase screen chosen by SKU state, and for VIP users copies
 * dstContent to the clipboard with a toast.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import kotlinx.coroutines.launch

class TranslationHistoryActions(
    private val view: View,
    private val bean: TextTransHistoryBean,
    private val fragment: HomeTextTranslationFragment,
    private val position: Int
) : VoiceTransPopup.PopupListener {

    override fun onCopy() {
        // Runs in the fragment's lifecycleScope, so the DAO delete and row removal are cancelled
        // if the fragment is destroyed first.
        fragment.lifecycleScope.launch {
            bean?.let { HistoryRepository.getDao().delete(it) }
            val adapter = fragment.historyAdapter
            // itemCount is read before removeItem, so true here means the list held only this one
            // row.
            val emptyView = adapter?.itemCount == 1
            adapter?.removeItem(position)
            emptyView?.let {
                if (it)
                    fragment.binding?.emptyView?.visibility = View.GONE
            }
        }
    }

    override fun onDelete() {
        if (!VipPreferences.instance.isVip()) {
            val context = view.context
            if (VipPreferences.instance.isVip()) {
                context?.let {
                    ActivityNavigator.start(
                        it,
                        VipStatusActivity::class.java,
                        "fromSource",
                        "text_translator"
                    )
                }
            } else if (!VipCountDownTimeManager.hasActiveSku()) {
                // Without an active SKU, DebugFlags.useSimplePage picks SimplePage2Activity
                // instead of MultipleProductActivity; every route passes fromSource =
                // text_translator.
                if (DebugFlags.useSimplePage) {
                    SimplePage2Activity.start(context, "text_translator")
                } else {
                    context?.let {
                        ActivityNavigator.start(
                            it,
                            MultipleProductActivity::class.java,
                            "fromSource",
                            "text_translator"
                        )
                    }
                }
            } else {
                // With an active SKU, the single-item VIP screen opens instead.
                context?.let {
                    ActivityNavigator.start(
                        it,
                        VipSingleItemActivity::class.java,
                        "fromSource",
                        "text_translator"
                    )
                }
            }
        } else {
            val context = view.context
            ClipboardUtil.copyText(context, bean.dstContent)
            ToastUtils.show(R.string.ts_copy_success)
        }
    }
}
