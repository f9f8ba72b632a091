/*
 * Packs one of six UI actions into a Runnable: each public constructor fixes a type code and keeps
 * its target as Any, and run switches on that code and casts the target back. Because code and
 * target are set together, each cast matches the constructor that chose it.
 */
package com.raltevo.simple

import androidx.activity.ComponentActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.utils.NetChangeCallback
import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.webpage.WebpageTransActivity

class UiTaskRunnable private constructor(
    private val type: Int,
    private val activity: Any
) : Runnable {
    constructor(target: ComponentActivity) : this(0, target)

    constructor(target: LoadingDialog) : this(5, target)

    constructor(target: com.alvolor.android.menu.module.camera.result.CameraResultHolder) : this(6, target)

    constructor(target: MultipleProductActivity) : this(7, target)

    constructor(target: NetChangeCallback) : this(8, target)

    constructor(target: WebpageTransActivity) : this(9, target)

    override fun run() {
        // Type 9 has no branch of its own and falls into else. (The library-only types 1 to 4
        // are left out: see README.md ("Files out of the build").)
        when (type) {
            0 -> (activity as ComponentActivity).invalidateMenu()
            5 -> {
                val ld = activity as LoadingDialog
                ld.dismiss()
            }

            6 -> {
                val result = activity as com.alvolor.android.menu.module.camera.result.CameraResultHolder
                result.eventBus.post(com.alvolor.android.menu.module.camera.result.CameraResultEvents.CameraResultEvent())
            }

            7 -> {
                val activity = activity as MultipleProductActivity
                // A null binding or pager makes this task a no-op.
                val vB = activity.binding as HomeTabBinding?
                val viewPager2 = vB?.viewPager
                if (viewPager2 != null) {
                    val current = viewPager2.currentItem
                    // Without an adapter the size defaults to Int.MAX_VALUE, so isLast stays
                    // false; with 5 items, index 4 gives isLast true.
                    val adapterSize = viewPager2.adapter?.itemCount ?: Int.MAX_VALUE
                    val isLast = current >= adapterSize - 1
                    // Jump back into the middle of the looping pager before advancing
                    if (isLast || viewPager2.currentItem == 1) {
                        viewPager2.setCurrentItem(1073741824, false)
                    }
                    // currentItem is read again, so after a jump to 1073741824 the pager animates
                    // to 1073741825; from index 3 it animates to 4.
                    viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
                }
            }

            8 -> {
                val change = activity as NetChangeCallback
                // The tip is throttled: with the last tip at 10000 ms, a run at 10800 does
                // nothing, while a run at 11200 shows it and resets the timer.
                if (!change.observer.isNetworkAvailable()
                    && System.currentTimeMillis() - change.observer.lastTipTime > 1000L
                ) {
                    change.observer.lastTipTime = System.currentTimeMillis()
                    change.observer.showTip("没有网络了")
                    // The listener is told of the disconnect before the observer's last status and
                    // net type are set to none.
                    change.observer.listener?.onDisconnected()
                    change.observer.lastStatus = NetChangeObserver.Status.STATUS_NO
                    change.observer.lastNetType = NetChangeObserver.NetType.NETWORK_NO
                }
            }

            else -> {
                val activity = activity as WebpageTransActivity
                val width = (activity.binding as ActivityBinding3?)?.contentLayout?.width ?: 0
                val width2 = (activity.binding as ActivityBinding3?)?.titleView?.width ?: 0
                val location: IntArray = IntArray(2)
                (activity.binding as ActivityBinding3?)?.titleView?.getLocationOnScreen(location)
                val contentLayout = (activity.binding as ActivityBinding3?)?.contentLayout
                // Center the content layout under the title view
                val paddingStart = location[0] - width / 2f + width2 / 2f
                contentLayout?.translationX = paddingStart
            }
        }
    }
}
