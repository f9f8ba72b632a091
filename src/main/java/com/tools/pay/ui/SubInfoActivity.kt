/*
 * Shows the subscription info screen. onCreate gives the screen a white status bar with dark icons
 * and wires the back button and the record list button. It also attaches SubInfoClickListener to
 * the cancel button, which starts disabled. Two coroutines in lifecycleScope then run on their
 * own: one binds the user's name, avatar, VIP badge and date views, and the other loads the
 * subscription info. loadSubInfo starts another load the same way.
 */
package com.tools.pay.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.R
import com.raltevo.simple.SubInfoClickListener
import com.raltevo.simple.SubscriptionInfoLoader
import com.raltevo.simple.UserInfoBinder
import kotlinx.coroutines.launch

class SubInfoActivity : AppCompatActivity() {

    // Pay channels passed by the caller, defaulting to channel 1
    val channels: IntArray by lazy {
        // Used when the intent is missing or carries no "channels" extra; because of lazy it is
        // read once, on first access.
        this.getIntent()?.getIntArrayExtra("channels") ?: intArrayOf(1)
    }

    var channelIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.statusBarColor = Color.WHITE
        window?.decorView?.apply {
            // Adds the light-status-bar flag to the existing flags so the status bar icons turn
            // dark and stay visible on the white bar.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.pay_sdk_sub_info)
        findViewById<View>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.sub_list).setOnClickListener {
            startActivity(Intent(this, SubRecordActivity::class.java))
        }
        findViewById<View>(R.id.cancel_sub).apply {
            setOnClickListener(SubInfoClickListener(this@SubInfoActivity, 1))
            isEnabled = false
        }
        // Launched separately from the subscription load, so a slow or failing user info bind does
        // not hold up the other one.
        lifecycleScope.launch {
            UserInfoBinder(
                findViewById<TextView>(R.id.name),
                findViewById<ImageView>(R.id.avatar),
                findViewById<ImageView>(R.id.vip_badge),
                findViewById<TextView>(R.id.date),
                this@SubInfoActivity
            ).bind()
        }
        lifecycleScope.launch { SubscriptionInfoLoader(this@SubInfoActivity).load() }
    }

    /**
     * Starts a new SubscriptionInfoLoader in the same way as onCreate, for code that needs the
     * info shown again.
     */
    fun loadSubInfo() {
        lifecycleScope.launch { SubscriptionInfoLoader(this@SubInfoActivity).load() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
