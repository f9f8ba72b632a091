/*
 * Runs when the progress bar's fade-out animator ends, clearing the bar that the shared
 * ProgressHolder holds.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/** Hides the bar once its fade-out has run. */
class ProgressFadeOutListener(
    private val holder: PhoneLoginWebClientActivity.ProgressHolder
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Reset to 0 so the bar starts empty the next time it is made visible.
        holder.progressBar.progress = 0
        holder.progressBar.visibility = View.GONE
    }
}
