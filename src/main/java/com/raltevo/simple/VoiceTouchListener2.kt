/*
 * Blocks touches for users who are neither VIP nor have free quota. On their ACTION_DOWN it shows
 * a FreeFinishWarnDialog and consumes the event.
 */
package com.raltevo.simple

import android.view.MotionEvent
import android.view.View
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

// 触摸监听器，免费用户按下时弹出提示对话框并拦截该事件
class VoiceTouchListener2(private val fragment: VoiceTranslationFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.actionMasked
        // 检查是否是免费用户
        val isFreeUser = !(VipPreferences.instance.isVip() || FeatureFlags.getInstance().hasFreeQuota())
        if (isFreeUser && action == MotionEvent.ACTION_DOWN) {
            // requireActivity throws when the fragment is detached. Any exception skips the
            // dialog, but the touch is still consumed.
            try {
                val activity = fragment.requireActivity()
                val dialog = FreeFinishWarnDialog(
                    activity,
                    "voice_translator"
                )
                dialog.show()
            } catch (e: Exception) {

            }
            return true
        }
        return false
    }
}
