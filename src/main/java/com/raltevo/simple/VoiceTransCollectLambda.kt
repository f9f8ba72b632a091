/*
 * Suspends while collecting the fragment's voice data flow, passing each value to a
 * VoiceTransCollector.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class VoiceTransCollectLambda(
    val fragment: VoiceTranslationFragment,
) {
        suspend fun run() {
                fragment.viewModel.voiceData.collect(VoiceTransCollector(fragment))
    }
}
