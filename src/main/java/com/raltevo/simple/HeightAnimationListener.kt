/*
 * Resizes the input container as a ValueAnimator runs. Each frame writes the animated Int into the
 * shared layout params and reapplies them to inputContainer. When a frame equals targetHeight and
 * shouldNotify is set, a DelayedRevealTask is launched in the fragment's lifecycle scope.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.text.DelayedRevealTask
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import kotlinx.coroutines.launch

class HeightAnimationListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val binding: FragmentBinding,
    private val targetHeight: Int,
    private val shouldNotify: Boolean,
    private val fragment: HomeTextTranslationFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.height = animation.animatedValue as Int
        val height = layoutParams.height
        binding.inputContainer.setLayoutParams(layoutParams)
        // This fires on every frame whose value is exactly targetHeight; an animator that never
        // reports that value launches nothing.
        if (height == targetHeight && shouldNotify) {
            fragment.lifecycleScope.launch(block = DelayedRevealTask(fragment))
        }
    }
}
