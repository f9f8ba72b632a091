/*
 * Click handler that finishes the collect and history result activity whichever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class FinishActivityLambda(private val activity: CollectAndHistoryResultActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
