/*
 * Closes the camera translation screen on click by finishing the fragment's host activity; if the
 * fragment has no activity, nothing happens.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

class CameraCloseClickAction(val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.activity?.finish()
    }
}
