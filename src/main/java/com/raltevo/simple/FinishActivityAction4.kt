/*
 * A no-argument callback that closes the given page activity when invoked.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class FinishActivityAction4(private val activity: SimplePage2Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
