/*
 * On every scroll, refreshes the settings seekBar, clears its tracking flag, and fades the title
 * bar in as the view scrolls down.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * 通过滚动设置标题栏的透明度并设置seekBar
 */

class ScrollAlphaListener(
    private val fragment: SettingFragment
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        fragment.binding?.seekBar?.run {
            updateOnParentScroll()
            isTracking = false
        }
        fragment.binding?.titleBar?.let {
            // Alpha grows linearly and caps at 1. For example, a threshold of 200 and scrollY of
            // 50 give 0.25. A threshold of 0 gives 1 for any scrollY of 0 or more.
            it.alpha =
                if (scrollY >= fragment.scrollThreshold) 1f else scrollY.toFloat() / fragment.scrollThreshold
        }
    }
}
