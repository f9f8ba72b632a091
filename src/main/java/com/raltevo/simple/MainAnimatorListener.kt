/*
 * Drives the home red-packet overlay from an animation. At the start it shows the overlay, maps
 * the Lottie text "$" to "¥" plus downPrice, and sets the close and Lottie click listeners. At the
 * end it reveals the close button and plays the Lottie animation.
 */
package com.raltevo.simple

import android.animation.Animator
import androidx.core.view.isVisible
import com.alvolor.android.menu.MainActivity

class MainAnimatorListener(
    @JvmField val parent: MainActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        // With no binding, nothing is shown and no listeners are set.
        val binding = parent.binding ?: return
        binding.homeRedPacket.apply {
            root.isVisible = true
            // 创建文本数据驱动
            val textDelegate =
                LottieTextDelegate(lottieView)
            // 设置动画文本
            textDelegate.stringMap["$"] = "¥${
                VipCountdownPrefs.downPrice
            }"
            textDelegate.animationView?.invalidate()   // 使得修改立即生效
            lottieView.setTextDelegate(textDelegate)

            vipExitIvClose.setOnClickListener(RedPacketOpenClickListener(binding, parent))
            lottieView.setOnClickListener(RedPacketClickListener)
        }
    }

    /**
     * Each null-safe step skips quietly if the binding or overlay is gone by the end.
     */
    override fun onAnimationEnd(animator: Animator) {
        parent.binding?.homeRedPacket?.vipExitIvClose?.isVisible = true
        parent.binding?.homeRedPacket?.lottieView?.playAnimation()
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
