/*
 * Blocks voice input for users who have neither VIP nor free quota, opening a purchase dialog on
 * touch down instead.
 */
package com.raltevo.simple

import android.view.MotionEvent
import android.view.View
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class VoiceTouchListener(val fragment: VoiceTranslationFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.actionMasked
        // Neither VIP nor free quota left: touching opens the purchase dialog instead
        val showVipDialog = !VipPreferences.instance.isVip() && !FeatureFlags.getInstance().hasFreeQuota()
        if (showVipDialog) {
            if (action == MotionEvent.ACTION_DOWN) {
                try {
                    val activity = fragment.requireActivity()
                    FreeFinishWarnDialog(activity, "voice_translator").show()
                } catch (e: Exception) {}
                // Returning true consumes the down event even if the dialog failed to open. In
                // every other case, false leaves touch handling to the view.
                return true
            }
        }
        return false
    }
}
