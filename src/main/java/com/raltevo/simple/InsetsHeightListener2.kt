/*
 * A window insets listener that sets headView's height to the top system-window inset, so the view
 * works as a status-bar spacer, then returns the insets unchanged.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsHeightListener2(private val headView: View, private val offsetType: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // 获取状态栏高度
        val statusBarHeight = insets.systemWindowInsetTop
        // 设置 view 的高度为状态栏高度
        val params = headView.layoutParams as ViewGroup.MarginLayoutParams
        params.height = statusBarHeight
        // Assigning layoutParams back requests a new layout; changing params alone would not.
        headView.layoutParams = params
        return insets
    }

}
