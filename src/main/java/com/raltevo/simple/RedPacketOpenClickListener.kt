package com.raltevo.simple

import android.view.View
import androidx.core.view.isVisible
import com.alvolor.android.menu.MainActivity

/**
 * The red packet's close button: hides the offer on the main screen for good. Clearing
 * redPacketShown keeps MainActivity.onResume from popping it in again on a return.
 */
class RedPacketOpenClickListener(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.isFinishing) return
        activity.redPacketClosed = true
        MainActivity.redPacketShown = false
        binding.homeRedPacket.root.isVisible = false
    }
}
