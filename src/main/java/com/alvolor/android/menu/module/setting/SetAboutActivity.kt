/*
 * About screen with a notification switch. Tapping the switch writes the inverted selection into
 * the view model's LiveData. updateNotificationState applies a single state in three places: the
 * icon's selected flag, MsgNotifyType under "key_is_notification_open", and SubscriptionStore.
 * initViews also wires window insets and the back, container and close clicks, and it starts
 * aboutNotifyCoroutine.
 */
package com.alvolor.android.menu.module.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.raltevo.simple.AboutClickListener
import com.raltevo.simple.aboutNotifyCoroutine
import com.raltevo.simple.AboutViewModel
import com.raltevo.simple.ActivitySetAboutBinding
import com.raltevo.simple.BackClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.FinishActivityAction
import com.raltevo.simple.LiveDataObserver2
import com.raltevo.simple.MsgNotifyType
import com.raltevo.simple.MultiActionWrapper
import com.raltevo.simple.ObserverWrapper
import com.raltevo.simple.SubscriptionStore
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.launch

class SetAboutActivity : BaseBindingActivity<ActivitySetAboutBinding>(R.layout.activity_set_about) {

    /**
     * Scoped to this activity and created on first access, which happens at the observe call in
     * initViews.
     */
    private val viewModel: AboutViewModel by viewModels()

    companion object {

        const val defaultFlag = 0


        // @JvmStatic exposes this as a static method. A null binding skips only the icon update;
        // the flag is still written to both stores.
        @JvmStatic
        fun updateNotificationState(activity: SetAboutActivity, isOpen: Boolean) {
            activity.binding?.notificationIcon?.isSelected = isOpen
            MsgNotifyType.INSTANCE.putBoolean("key_is_notification_open", isOpen)
            SubscriptionStore.notificationEnabled = isOpen
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding?.titleText?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, MultiActionWrapper(this))
        }
        // Because this activity is the lifecycle owner, values arrive only while it is started,
        // and the observer is removed when it is destroyed.
        viewModel.notificationLiveData.observe(this, LiveDataObserver2(ObserverWrapper(this),  defaultFlag))

        binding?.backButton?.setOnClickListener(BackClickListener(this))

        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { aboutNotifyCoroutine(this@SetAboutActivity) }

        binding?.container?.let { view ->
            view.setOnDebouncedClickListener(block = AboutClickListener(this))
        }

        // The switch flips the notification flag; the observer above shows and stores the new state.
        binding?.notificationIcon?.setOnClickListener { viewModel.notificationLiveData.value = !it.isSelected }

        binding?.closeButton?.let { view ->
            view.setOnDebouncedClickListener(block = FinishActivityAction(this))
        }
    }

}
