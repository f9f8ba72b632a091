/*
 * Wraps a SimplePage2Activity as a no-argument function that calls its performAction when invoked.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class SimplePage2Action(private val activity: SimplePage2Activity) : () -> Unit {
    override fun invoke() {
        activity.performAction()
    }
}
