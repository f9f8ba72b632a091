package com.raltevo.simple

import androidx.activity.OnBackPressedCallback
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/** Back on the multiple-product page offers the page2 retention dialog before leaving. */
class BackPressCallback(private val activity: MultipleProductActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.showPageTwoPromotion()
    }
}
