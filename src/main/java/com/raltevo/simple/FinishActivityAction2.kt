package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/**
 * Callback that just finishes the activity.
 */
class FinishActivityAction2(@JvmField val activity: SimplePage2Activity) : () -> Unit {
    /**
     * Takes no arguments, so it fits any no-argument callback slot.
     */
    override fun invoke() {
        activity.finish()
    }
}
