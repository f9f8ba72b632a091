/*
 * Each click flips the image's selected state and copies the new state into the fragment's
 * isTimerRunning flag.
 */
package com.raltevo.simple

import android.view.View
import android.widget.ImageView

class SelectToggleLambda(
    val map: ImageView,
    val fragment: TrialExitDialogFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        map.isSelected = !map.isSelected
        fragment.isTimerRunning = map.isSelected
    }
}
