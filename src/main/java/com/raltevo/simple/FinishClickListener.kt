/*
 * A click callback that closes the given SimplePage2Activity by calling finish, whichever view was
 * clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class FinishClickListener(private val activity: SimplePage2Activity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        activity.finish()
    }
}
