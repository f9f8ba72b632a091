package com.raltevo.simple

import android.view.View
import kotlinx.coroutines.launch

/** Debug screen: asks the backend to clear the functional test groups (probeResult). */
class CleanPlanClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        AppDispatchers.scope.launch(AppDispatchers.context + AppDispatchers.io) {
            try {
                probeResult()
            } catch (e: Exception) {
                LogUtil.error("CleanPlanClickListener", "clean group failed ${e.message}")
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CleanPlanClickListener()
    }
}
