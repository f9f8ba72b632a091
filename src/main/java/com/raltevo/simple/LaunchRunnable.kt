/*
 * Runs one deferred navigation step from the main activity, chosen by kind. Kind 0 opens a
 * purchase or status screen, each tagged with fromSource "splash". Kind 1 opens voice translation
 * and schedules a follow-up on the main handler. Any other kind clears the home tab selection.
 */
package com.raltevo.simple

import android.content.Intent
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.alvolor.android.menu.module.voice.VoiceTranslationActivity

class LaunchRunnable(
    val activity: MainActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // The checks run in priority order and the first true one wins. A VIP user gets the
            // status screen even when a SKU is active. A non-VIP user with an active SKU gets the
            // single-item page whatever the debug flag says.
            0 -> {
                if (VipPreferences.instance.isVip()) {
                    val intent = Intent(activity, VipStatusActivity::class.java)
                    intent.putExtra("fromSource", "splash")
                    activity.startActivity(intent)
                } else if (VipCountDownTimeManager.hasActiveSku()) {
                    val intent = Intent(activity, VipSingleItemActivity::class.java)
                    intent.putExtra("fromSource", "splash")
                    activity.startActivity(intent)
                } else if (DebugFlags.useSimplePage) {
                    val intent = Intent(activity, SimplePage2Activity::class.java)
                    intent.putExtra("fromSource", "splash")
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, MultipleProductActivity::class.java)
                    intent.putExtra("fromSource", "splash")
                    activity.startActivity(intent)
                }
            }
            1 -> {
                activity.startActivity(Intent(activity, VoiceTranslationActivity::class.java))
                MainHandler.handler.postDelayed(DelayedRunnable(activity, 1), 500)
            }
            else -> {
                activity.setHomeTabSelected(false)
            }
        }
    }
}
