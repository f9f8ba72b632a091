/*
 * Flips the clicked view's selected state and stores nothing.
 */
package com.raltevo.simple

import android.view.View

internal object ToggleSelectedClick : (View) -> Unit {
    override fun invoke(v: View) {
        v.isSelected = !v.isSelected
    }
}
