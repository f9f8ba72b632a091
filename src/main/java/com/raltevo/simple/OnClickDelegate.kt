package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.launch

/**
 * The text history screen's clear button. Kind 0 asks for confirmation; its confirm button is
 * kind 1, which clears the whole history ([ClearHistoryLambda]) in the screen's lifecycle scope.
 */
class OnClickDelegate(
    private val activity: TextTranslationHistoryActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val confirmDialog = ConfirmDialogFragment()
                confirmDialog.setMessage(activity.getString(R.string.ts_translator_history_clear))
                confirmDialog.setOnConfirmListener(OnClickDelegate(activity, 1))
                confirmDialog.showDialog(activity)
            }
            else -> activity.lifecycleScope.launch(block = ClearHistoryLambda(activity))
        }
    }
}
