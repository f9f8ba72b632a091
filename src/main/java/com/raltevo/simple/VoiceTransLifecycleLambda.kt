/*
 * Keeps voice data collection running while the fragment's lifecycle is at least CREATED, and
 * restarts it on return to CREATED.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class VoiceTransLifecycleLambda(
    val fragment: VoiceTranslationFragment,
) {
        suspend fun run() {
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    VoiceTransCollectLambda(fragment).run()
                }
    }
}
