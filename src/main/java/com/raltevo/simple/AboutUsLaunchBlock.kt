package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.setting.AboutUsActivity
import kotlinx.coroutines.CoroutineScope

/** Each time the about page comes back to the front, its tap counter starts again from 0. */
class AboutUsLaunchBlock(private val activity: AboutUsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.clickCount = AboutUsActivity.DEFAULT_VALUE
        }
    }
}
