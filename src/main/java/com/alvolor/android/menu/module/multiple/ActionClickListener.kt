/*
 * Passes a fixed color string to ColorSpan; a click calls the activity's openVipProtocol.
 */
package com.alvolor.android.menu.module.multiple

import android.view.View

class ActionClickListener(private val activity: MultipleProductActivity) : MultipleProductActivity.ColorSpan("#C2C2C2") {
    override fun onClick(view: View) {
        activity.openVipProtocol()
    }
}
