/*
 * Wraps one of several kinds of target in a Runnable, so one class can carry different deferred
 * actions. Each constructor stores its target together with a fixed action code. run() switches on
 * that code, casts the target back to the matching type and acts on it. The actions are:
 * refreshing a toolbar menu, signalling a camera listener, setting a flag, dismissing a popup,
 * posting a refresh event, finishing splash start-up, advancing a pager or reporting the battery
 * level. The code and the target type must stay paired, because the cast in run() follows the code
 * alone.
 */
package com.raltevo.simple

import android.content.Context
import android.os.BatteryManager
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.CameraStateRegistry
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.module.camera.result.CameraResultEvents
import com.alvolor.android.menu.module.camera.result.CameraResultFragment
import com.alvolor.android.menu.module.splash.SplashActivity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.alvolor.android.menu.utils.ParentHabitWork

class ActionRunnable: Runnable {

    @JvmField
    val actionType: Int

    /**
     * Typed as Any so that every action shares one field; run() restores the type from actionType,
     * and a mismatched pair would throw ClassCastException.
     */
    @JvmField
    val target: Any


    constructor(target: Toolbar): super() {
        this.target = target
        actionType = 0
    }


    constructor(target: CameraStateRegistry.OnOpenAvailableListener): super() {
        this.target = target
        actionType = 3
    }

    constructor(target: FlagTarget): super() {
        this.target = target
        actionType = 6
    }

    constructor(target: PlNoteLoginActivity): super() {
        this.target = target
        actionType = 7
    }


    constructor(target: PopupWindow): super() {
        this.target = target
        actionType = 8
    }

    constructor(target: CameraResultFragment): super() {
        this.target = target
        actionType = 9
    }

    constructor(target: SplashActivity): super() {
        this.target = target
        actionType = 10
    }

    constructor(target: VipSingleItemActivity): super() {
        this.target = target
        actionType = 11
    }

    constructor(target: ParentHabitWork): super() {
        this.target = target
        actionType = 12
    }

    override fun run() {
        when(actionType) {
            0 -> (target as Toolbar).invalidateMenu()
            3 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            6 -> (target as FlagTarget).setFlag(true)
            // Passes the activity to its own static runner instead of calling a method on the
            // instance.
            7 -> PlNoteLoginActivity.runPostedTask(target as PlNoteLoginActivity)
            8 -> (target as PopupWindow).dismiss()
            9 -> with(target as CameraResultFragment) {
                eventBus.post(CameraResultEvents.Refresh())
            }
            // The three start-up flags are set before tryLaunchMain, so only the animation can
            // still hold the launch.
            10 -> with(target as SplashActivity){
                userInfoReady = true
                startupDone = true
                launchReady = true
                tryLaunchMain()
            }
            11 -> with(target as VipSingleItemActivity){
                val binding = binding as BaseSingleVipBinding?
                binding?.run {
                    val viewPager = viewPager ?: return@run
                    // Loops the pager. At the last index, or on item 1, it first jumps without
                    // animation to 1 shl 30 (1073741824) and then scrolls one item forward with
                    // animation. A null adapter makes the bound Int.MAX_VALUE − 1, so then only
                    // item 1 triggers the jump.
                    if (viewPager.currentItem >= (viewPager.adapter?.itemCount
                            ?: Int.MAX_VALUE) - 1 || viewPager.currentItem == 1
                    ) {
                        viewPager.setCurrentItem(
                            (1 shl 30), false
                        )
                    }
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }

            }
            else-> with(target as ParentHabitWork) {
                // Code 12 lands here, as does any code without its own branch; it reads the
                // battery capacity as a whole percentage and reports it under the key
                // translator_battery.
                val batteryManager = MyApplication.appContext()
                    .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                val percentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
                val params = LinkedHashMap<String, String>()
                params["key"] = "translator_battery"
                params["percentage"] = percentage
                AnalyticsReporter.sendReport(params)
            }

        }
    }
}
