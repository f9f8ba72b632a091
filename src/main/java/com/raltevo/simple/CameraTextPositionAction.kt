/*
 * Given an image width and height, schedules a RotateAnimationRunnable on the main handler 100 ms
 * later, but only when the overlay text view exists.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

class CameraTextPositionAction(private val fragment: CameraTranslationFragment) : (Float, Float) -> Unit {
    override fun invoke(imgWidth: Float, imgHeight: Float) {
        val textView = fragment.binding?.overlay?.textView
        textView?.let { MainHandler.handler.postDelayed(RotateAnimationRunnable(fragment, imgWidth, imgHeight, it), 100L) }
    }
}
