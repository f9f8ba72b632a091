package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.text.RepeatOnLifecycleLaunch
import kotlinx.coroutines.launch

/** Posted once the home text screen is set up: starts collecting its view model's UI events. */
class PostedFragmentTask(private val fragment: HomeTextTranslationFragment) : Runnable {
    override fun run() {
        fragment.lifecycleScope.launch {
            RepeatOnLifecycleLaunch.start(fragment)
        }
    }
}
