package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity

/** The message detail page's back arrow closes it. */
class MsgDetailBackHandler(private val activity: MsgDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
