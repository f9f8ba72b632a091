/*
 * Uses ColorSpan's no-argument form; a click calls the activity's openVipProtocol.
 */
package com.alvolor.android.menu.module.multiple

import android.view.View

class DismissClickListener(private val activity: MultipleProductActivity) : MultipleProductActivity.ColorSpan() {
    override fun onClick(view: View) {
        activity.openVipProtocol()
    }
}
