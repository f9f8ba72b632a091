package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/** When the page's close countdown ends, the close button shows. */
class CountDownListener(private val activity: MultipleProductActivity) : CountDownTimer2.Callback() {
    override fun onFinish() {
        activity.binding?.imageBadge?.visibility = View.VISIBLE
    }
}
