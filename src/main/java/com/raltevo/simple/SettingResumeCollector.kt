/*
 * Reruns the settings update each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state; run suspends until the lifecycle is destroyed.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingResumeCollector(private val fragment: SettingFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SettingUpdateCoroutine(fragment).run()
        }
    }
}
