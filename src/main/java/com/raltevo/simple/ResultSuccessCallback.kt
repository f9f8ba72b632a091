package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

/**
 * Shows whether the history item on the result page is already a favourite: the collect button is
 * selected when the check answered true.
 */
class ResultSuccessCallback(private val activity: CollectAndHistoryResultActivity) : (Boolean?) -> Unit {
    override fun invoke(collected: Boolean?) {
        activity.binding?.collectButton?.isSelected = collected == true
    }
}
