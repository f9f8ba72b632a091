package com.alvolor.android.menu.module.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs once the input area has grown above the keyboard (see HeightAnimationListener): after a
 * short pause for the layout to settle, the scroll view moves so that the whole input box is in
 * view. A fragment whose binding is gone does nothing.
 */
class DelayedRevealTask(private val fragment: HomeTextTranslationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        val binding = fragment.binding ?: return
        binding.scrollView.smoothScrollTo(0, binding.homeInputBox.top)
    }
}
