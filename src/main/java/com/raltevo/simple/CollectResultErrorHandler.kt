/*
 * On any error, clears the collect icon's selected state on the result screen, doing nothing when
 * no binding exists.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CollectResultErrorHandler(private val activity: CollectAndHistoryResultActivity) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        (activity.binding as ActivityCollectAndHistoryResultBinding?)?.collectIcon?.isSelected = false
    }
}
