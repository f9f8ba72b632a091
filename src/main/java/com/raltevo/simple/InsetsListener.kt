/*
 * Pushes a ConstraintLayout down by the system window's top inset. On each inset dispatch that
 * inset becomes the stored view's top margin. The insets are returned unchanged, so they keep
 * propagating to other listeners and children.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener : OnApplyWindowInsetsListener {
    private final val view: ConstraintLayout
    private final val type: Int

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        when (type) {
            0 -> {
                // The margin is overwritten, not added to, so repeated dispatches with a 63px
                // inset leave it at 63, not 126. The cast throws if the view's params are not
                // MarginLayoutParams.
                val layoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.getSystemWindowInsetTop()
                view.setLayoutParams(layoutParams)
            }
            else -> {
                val layoutParams2 = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams2.topMargin = insets.getSystemWindowInsetTop()
                view.setLayoutParams(layoutParams2)
            }
        }
        return insets
    }

    constructor(view: ConstraintLayout, type: Int) {
        this.view = view
        this.type = type
    }
}
