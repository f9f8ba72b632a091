/*
 * Click handler that finishes the notice center activity, whichever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class NoticeCenterBackHandler(val activity: NoticeCenterActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        this.activity.finish()
    }
}
