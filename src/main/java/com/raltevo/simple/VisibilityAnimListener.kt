/*
 * Resizes a view's width to the animated dp value on every frame. When showing, the view becomes
 * visible at exactly 23; when hiding, it becomes gone at exactly 0.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class VisibilityAnimListener(
    startValue: Float,
    private val show: Boolean,
    private val frame: View,
    private val params: ViewGroup.LayoutParams?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        when {
            value == 23.0f -> {
                if (show) frame.visibility = View.VISIBLE
            }

            value == 0.0f -> {
                if (!show) frame.visibility = View.GONE
            }
        }
        // The params must be reassigned for the new width to be applied.
        params?.width = DimensionUtils.dp2px(value)
        frame.layoutParams = params
    }
}
