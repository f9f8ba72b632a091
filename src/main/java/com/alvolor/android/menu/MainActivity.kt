/*
 * Runs the main screen: initViews starts an app-update check, registers for MsgEvent on EventBus,
 * loads the header image, wires four debounced click areas, notifies the push agent and, for
 * non-VIP users, posts LaunchRunnable. Each onResume deselects all four tabs and may start the red
 * packet pop-in animation. That animation depends on state kept across calls: the companion
 * redPacketShown, animationRunning and animatorSet. onDestroy resets these along with
 * DetainmentManager.detainShown, then unregisters from EventBus.
 */
package com.alvolor.android.menu

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import com.bumptech.glide.Glide
import com.huawei.hms.jos.JosApps
import com.realtime.translator.R
import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.ActivityMainBinding
import com.raltevo.simple.AppUpdateListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.DelayedRefreshClickListener
import com.raltevo.simple.DetainmentManager
import com.raltevo.simple.ImageLoader
import com.raltevo.simple.LaunchRunnable
import com.raltevo.simple.MainActivityClickAction
import com.raltevo.simple.MainActivityShowClick
import com.raltevo.simple.MainAnimatorListener
import com.raltevo.simple.MainHandler
import com.raltevo.simple.MenuClickListener
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.setOnDebouncedClickListener
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.activity_main) {

    override fun initViews(savedInstanceState: Bundle?) {
        getClassName()
        // Asks the Huawei app-update client to check for a newer version, handing
        // AppUpdateListener this activity.
        val appUpdateClient = JosApps.getAppUpdateClient(this)
        appUpdateClient.checkAppUpdate(this, AppUpdateListener(this))
        // This registration pairs with the unregister in onDestroy and lets onHideMainRedPacket
        // receive MsgEvent posts.
        EventBus.getDefault().register(this)
        binding?.homeTextTop?.let {
            ImageLoader.loadDrawable(
                R.drawable.img_jun_home_text_top,
                Glide.get(this).requestManagerRetriever.get(this),
                it
            )
        }

        binding?.refreshLayout?.setOnDebouncedClickListener(block = DelayedRefreshClickListener(this))
        binding?.menuLayout?.setOnDebouncedClickListener(block = MenuClickListener(this))
        binding?.actionLayout?.setOnDebouncedClickListener(block = MainActivityClickAction(this))
        binding?.showLayout?.setOnDebouncedClickListener(block = MainActivityShowClick(this))

        PushAgent.getInstance(this).onAppStart()

        VipCountDownTimeManager.isVip()
        // LaunchRunnable is posted only for users whom VipCountDownTimeManager reports as non-VIP.
        if (!(VipCountDownTimeManager.isVip())) {
            MainHandler.post(LaunchRunnable(this, 0))
        }
    }

    /**
     * Each tab setter flips isSelected on both the icon and the label, so the pair changes state
     * together. A null binding or view is skipped.
     */
    fun setHomeTabSelected(isSelected: Boolean) {
        binding?.homeIcon?.run {
            this.isSelected = isSelected
        }
        binding?.homeLabel?.run {
            this.isSelected = isSelected
        }
    }

    fun setSecondTabSelected(isSelected: Boolean) {
        binding?.secondIcon?.run {
            this.isSelected = isSelected
        }
        binding?.secondLabel?.run {
            this.isSelected = isSelected
        }
    }

    fun setThirdTabSelected(isSelected: Boolean) {
        binding?.thirdIcon?.run {
            this.isSelected = isSelected
        }
        binding?.thirdLabel?.run {
            this.isSelected = isSelected
        }
    }

    fun setFourthTabSelected(isSelected: Boolean) {
        binding?.fourthIcon?.run {
            this.isSelected = isSelected
        }
        binding?.fourthLabel?.run {
            this.isSelected = isSelected
        }
    }


    /**
     * Clears the companion and detainment flags that outlive this instance and stops any red
     * packet animation before the activity is destroyed.
     */
    override fun onDestroy() {
        redPacketShown = false
        animationRunning = false
        animatorSet?.pause()
        animatorSet?.cancel()
        DetainmentManager.detainShown = false
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideMainRedPacket(msgEvent: MsgEvent) {
        val className = getClassName()
        msgEvent.code
        // Only event code 6 hides the red packet view; other codes are ignored here.
        if (msgEvent.code == 6) {
            binding?.homeRedPacket?.root?.visibility = View.GONE
        }
    }

    /**
     * Set when the user closes the red packet; the text screen then keeps its banner hidden.
     */
    var redPacketClosed = false

    var animatorSet: AnimatorSet? = null
    /**
     * Checked in onResume, where the scale animation starts only while this is false. onDestroy
     * resets it.
     */
    var animationRunning = false

    override fun onResume() {
        super.onResume()

        setThirdTabSelected(false)
        setFourthTabSelected(false)
        setHomeTabSelected(false)
        setSecondTabSelected(false)

        if (VipPreferences.instance.isVip()) {
            binding?.homeRedPacket?.root?.visibility = View.GONE
        } else {
            // 开始动画
            if (!animationRunning && redPacketShown && binding != null && VipCountDownTimeManager.hasActiveSku()
                    && !VipCountDownTimeManager.isVip()
                    && binding?.homeRedPacket?.root != null
                    && binding?.homeRedPacket?.root?.visibility != View.VISIBLE) {
                // Reached only when no animation is running, redPacketShown is set, a SKU is
                // active, VipCountDownTimeManager reports non-VIP, and the red packet root exists
                // but is not yet visible. content2 then scales from 0 to 1 on both axes together
                // over 800 ms, overshooting past 1 before settling.
                binding?.homeRedPacket?.content2?.let { rl ->
                    val scaleX = ObjectAnimator.ofFloat(rl, "scaleX", 0f, 1f)
                    val scaleY = ObjectAnimator.ofFloat(rl, "scaleY", 0f, 1f)
                    animatorSet = AnimatorSet()
                    animatorSet?.run {
                        duration = 800
                        interpolator = OvershootInterpolator()
                        addListener(MainAnimatorListener(this@MainActivity))
                        playTogether(scaleX, scaleY)
                        start()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Lives in the companion, so the value is shared across MainActivity instances and is a
         * plain static field for Java. onResume requires it to be true before animating, and
         * onDestroy clears it.
         */
        @JvmField
        public var redPacketShown: Boolean = false

        /**
         * Whether the text screen shows the bottom bar, kept across instances.
         */
        @JvmField
        var isBottomBarVisible: Boolean = true
    }

}
