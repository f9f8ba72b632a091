/*
 * A ColorSpan from MultipleProductActivity whose click forwards to SimplePage2Activity.handleClick
 * with the held activity.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class SimplePageClickListener(
    val activity: SimplePage2Activity,
) : MultipleProductActivity.ColorSpan() {
    override fun onClick(view: View) {
        SimplePage2Activity.handleClick(activity)
    }
}
