/*
 * Hides the main activity's tab layout when the home text view scrolls up and shows it again when
 * it scrolls down, each time sliding translationY over one second by the tab height. A flag blocks
 * new animations until the running one ends, and the previous delta is kept so that repeated
 * deltas are ignored.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.widget.NestedScrollView
import com.realtime.translator.R
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * 监听 scrollView 的变化，控制 Tab 的显示与隐藏
 */
class HomeTextScrollListener(val fragment: HomeTextTranslationFragment) : NestedScrollView.OnScrollChangeListener {
    /**
     * Despite its name this holds the previous scroll delta, not a position, so an equal delta
     * twice in a row (say 5 then 5) is ignored.
     */
    var lastScrollY = 0
    /**
     * Set when an animation starts and cleared in onAnimationEnd, so scroll events fired during
     * the slide cannot start another one.
     */
    var isAnimTabLayout = false
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val move = scrollY - oldScrollY

        // The cast fails if the fragment is not attached to a MainActivity, while a null binding
        // only skips the animations.
        val activity = fragment.activity as MainActivity
        val tabLayout = activity.binding?.tabLayout
        // 如果触发 tab 的动画，这时候 ScrollView 也在滚动，触发 onScrollChange，就会在 tabAnimator 的 onAnimationEnd 之前
        // 再次触发动画事件
        if (!isAnimTabLayout && move != lastScrollY && move > 0) {
            // move > 0 表示向上滑动，这时候如果 TabLayout 为显示状态则隐藏
            if (tabLayout != null && tabLayout.visibility == View.VISIBLE) {
                isAnimTabLayout = true
                val tabAnimator = ObjectAnimator.ofFloat(
                    tabLayout, "translationY", 0f,
                    AppContext.application.resources.getDimension(R.dimen.home_tab_height)
                )
                tabAnimator.duration = 1000
                tabAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimTabLayout = false
                        // GONE is applied only after the slide finishes, so the slide itself stays
                        // visible.
                        tabLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                tabAnimator.start()
            }
        } else if (!isAnimTabLayout && move != lastScrollY && move < 0) {
            // move < 0 表示向下滑动，这时候如果 TabLayout 为未显示状态则显示
            if (tabLayout != null && tabLayout.visibility != View.VISIBLE) {
                isAnimTabLayout = true
                // The view must be visible before it slides in from the tab height, otherwise the
                // animation would run on a hidden view.
                tabLayout.visibility = View.VISIBLE
                val tabAnimator = ObjectAnimator.ofFloat(
                    tabLayout, "translationY",
                    AppContext.application.resources.getDimension(R.dimen.home_tab_height), 0f
                )
                tabAnimator.duration = 1000
                tabAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimTabLayout = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                tabAnimator.start()
            }
        }
        // Updated on every callback, including ones skipped because an animation is running.
        lastScrollY = move
    }
}
