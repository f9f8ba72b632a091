/*
 * On each click, swaps a CameraResultActivity's photo between the activity's firstDrawable and the
 * drawable given at construction. After the swap it resets the PhotoView attacher's user matrix to
 * the stored matrix and applies it, so the new image is shown with that same transform.
 */
package com.raltevo.simple

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.alvolor.android.menu.module.camera.result.CameraResultActivity

class ImageToggleLambda(
    private val activity: CameraResultActivity,
    private val originalDrawable: Drawable?,
    private val photoView: PhotoView,
    private val imageMatrix: Matrix?
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Flips 0 to 1 and 1 to 0; state 1 shows firstDrawable and state 0 shows the original
        // drawable.
        activity.toggleState = 1 - activity.toggleState
        
        val drawable = if (activity.toggleState == 1) {
            activity.firstDrawable
        } else {
            originalDrawable
        }
        
        drawable?.let { newDrawable ->
            photoView.setImageDrawable(newDrawable)
            
            val attacher = photoView.attacher
            if (imageMatrix == null) throw IllegalArgumentException("Matrix cannot be null")
            if (attacher.imageView.drawable != null) {
                attacher.userMatrix.set(imageMatrix)
                attacher.applyMatrix()
            }
        }
    }
}
