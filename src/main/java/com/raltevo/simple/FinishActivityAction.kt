/*
 * When invoked with any view, this closes the given SetAboutActivity, whichever view it was.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SetAboutActivity

/**
 * 返回事件回调
 */
class FinishActivityAction(private val activity: SetAboutActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.finish()
    }
}
