package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/** Shows the bar while a progress step animates, unless the page has finished loading. */
class ProgressEndListener(
    private val holder: PhoneLoginWebClientActivity.ProgressHolder
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (!holder.finished) {
            holder.progressBar.alpha = 1f
            holder.progressBar.visibility = View.VISIBLE
        }
    }
}
