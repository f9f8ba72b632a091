/*
 * Action that closes the given MultipleProductActivity by calling finish whenever it is invoked.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class MultipleProductCloseAction(val activity: MultipleProductActivity) : () -> Unit {

    override fun invoke() {
        this.activity.finish()
    }
}
