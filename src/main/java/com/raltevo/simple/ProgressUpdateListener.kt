package com.raltevo.simple

import android.animation.ValueAnimator
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/** Keeps the bar at its final value while it fades out. */
class ProgressUpdateListener(
    private val holder: PhoneLoginWebClientActivity.ProgressHolder,
    private val endValue: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.progressBar.progress = endValue
    }
}
