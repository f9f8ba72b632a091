/*
 * Passed as a (View) -> Unit; a click finishes the activity and nothing else runs.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

/** The retention page's close button. */
class DetainmentBackListener(private val activity: DetainmentVipActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
