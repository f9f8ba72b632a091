package com.raltevo.simple

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieDrawable
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * When the start animation has played once while recording, it loops until recording stops, so a
 * running animation keeps meaning "recording".
 */
class VoiceAnimationListener(
    private val host: SimultaneousTranslationFragment,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedFraction < 1f) return
        val lottieView = host.binding?.lottieView ?: return
        lottieView.removeUpdateListener(this)
        if (host.state == 2) {
            lottieView.repeatCount = LottieDrawable.INFINITE
            lottieView.playAnimation()
        }
    }
}
