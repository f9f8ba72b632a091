package com.raltevo.simple

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads an edge-to-edge page by the system bars. Kinds: 0 WxLoginActivity, 1 HwLoginActivity,
 * 2 MultipleProductActivity, 4 ExperiencePlanActivity, 5 WebpageTransActivity pad their root on
 * every side; 3 NoticeCenterActivity pads its footer by the bottom bar only. The insets are
 * returned unconsumed.
 */
class InsetsListener2(private val view: View, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            3 -> view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            else -> view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        }
        return insets
    }
}
