package com.raltevo.simple

import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel

/**
 * Callback that stores the received time on the view model.
 */
class HomeTextTimeCallback(@JvmField val viewModel: HomeTextTranslationViewModel) : (Long?) -> Unit {
    override fun invoke(timeMillis: Long?) {
        // Overwrites any earlier value, so the last time received wins.
        viewModel.timerMillis = timeMillis ?: 0L
    }
}
