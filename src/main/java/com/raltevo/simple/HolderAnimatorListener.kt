/*
 * Hides the activity's groupHolder view once the animation ends; if the binding is already null,
 * nothing happens.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/** The savings animation hides itself once it has played. */
class HolderAnimatorListener(private val activity: MultipleProductActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding?.groupHolder?.visibility = View.GONE
    }
}
