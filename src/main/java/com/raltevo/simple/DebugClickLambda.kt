/*
 * Function object that opens SimplePage2Activity with the argument "debug" from the clicked view's
 * context.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class DebugClickLambda : (View) -> Unit {
    override fun invoke(view: View) {
        SimplePage2Activity.start(view.context, "debug")
    }

    companion object {
        /**
         * Exposed as a static field so Java callers share one instance.
         */
        @JvmField
        val INSTANCE = DebugClickLambda()
    }
}
