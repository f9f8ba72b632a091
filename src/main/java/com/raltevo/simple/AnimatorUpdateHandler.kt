/*
 * Handles ValueAnimator ticks for one of two targets, chosen by which constructor was used. One
 * target is a document fragment, whose lottie view starts once progress passes 0.75. The other is
 * a swipe layout, which is scrolled horizontally to each animated value.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.widget.SwipeMenuLayout

class AnimatorUpdateHandler private constructor(
    private val kind: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(fragment: DocumentTransFragment) : this(0, fragment)

    constructor(layout: SwipeMenuLayout) : this(1, layout)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (kind == 0) {
            val f = target as DocumentTransFragment
            val value = (animator.animatedValue as Float?) ?: 0f
            // Past three quarters, plays the lottie view unless animationPlayed is set.
            if (value > 0.75 && !f.animationPlayed) {
                f.binding?.lottieView?.playAnimation()
            }
        } else {
            val layout = target as SwipeMenuLayout
            // The animator must yield Int values here, or the cast throws.
            layout.scrollTo(animator.animatedValue as Int, 0)
        }
    }
}
