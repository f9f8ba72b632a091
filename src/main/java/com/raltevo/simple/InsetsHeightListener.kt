package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * OnApplyWindowInsetsListener 统一回调，根据 kind 区分宿主页面
 * - kind=0: EditResultActivity
 * - kind=1: LogoutActivity
 * - 其他: VoiceTranslationFragment
 * 各分支均把 View 高度设为 systemWindowInsetTop
 */
class InsetsHeightListener(
    val view: View,
    val kind: Int,
) : OnApplyWindowInsetsListener {
    /**
     * The view's height always equals the top system window inset. For example, a top inset of 72
     * px makes the view 72 px tall.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
                            // kind=0: 设置 View 高度为 systemWindowInsetTop
                0 -> {
                val topInset = insets.systemWindowInsetTop
                // The view's layout params must be MarginLayoutParams, or this cast throws
                // ClassCastException.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = topInset
                // The params are assigned back so the view lays out again at the new height.
                view.layoutParams = params
            }
                            // kind=1: 设置 View 高度为 systemWindowInsetTop
                1 -> {
                val topInset = insets.systemWindowInsetTop
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = topInset
                view.layoutParams = params
            }
                            // 其他: 设置 View 高度为 systemWindowInsetTop
                else -> {
                val topInset = insets.systemWindowInsetTop
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = topInset
                view.layoutParams = params
            }
        }
        return insets // 让系统继续向下层分发，子 View 仍可独立处理 insets
    }
}
