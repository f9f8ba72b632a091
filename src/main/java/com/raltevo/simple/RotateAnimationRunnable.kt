/*
 * Builds a 300 ms rotation between the given angles, with its pivot at 15% of the parent's width
 * and height. It stores the rotation on the fragment, then starts it on the text view.
 */
package com.raltevo.simple

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

class RotateAnimationRunnable(
    private val fragment: CameraTranslationFragment,
    private val startDegrees: Float,
    private val endDegrees: Float,
    private val textView: AppCompatTextView
) : Runnable {
    override fun run() {
        val rotateAnimation = RotateAnimation(
            startDegrees, endDegrees,
            Animation.RELATIVE_TO_PARENT, 0.15f,
            Animation.RELATIVE_TO_PARENT, 0.15f
        )
        // Keeps the text view at the end angle after the animation finishes.
        rotateAnimation.fillAfter = true
        fragment.rotateAnimation = rotateAnimation
        fragment.rotateAnimation?.duration = 300L
        textView.startAnimation(fragment.rotateAnimation)
    }
}
