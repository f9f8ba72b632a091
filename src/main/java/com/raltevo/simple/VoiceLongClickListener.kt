/*
 * A long press outside idle mode resets the fragment and stops its recorder; returning false
 * leaves the event unconsumed.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class VoiceLongClickListener(
    val fragment: VoiceTranslationFragment
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (fragment.recordingMode != fragment.idleMode) {
            fragment.resetState()
            fragment.recorder.stop()
        }
        return false
    }
}
