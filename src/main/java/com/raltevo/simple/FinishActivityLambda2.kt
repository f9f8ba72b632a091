/*
 * A no-argument function object that finishes the given detainment VIP activity when invoked.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

class FinishActivityLambda2(
    val activity: DetainmentVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
