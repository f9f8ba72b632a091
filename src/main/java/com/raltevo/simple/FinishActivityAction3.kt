/*
 * Closes the given product activity when it is invoked as a no-argument function.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class FinishActivityAction3(val activity: MultipleProductActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
