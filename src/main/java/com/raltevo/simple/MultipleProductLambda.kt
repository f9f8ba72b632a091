/*
 * Function object that asks the held MultipleProductActivity to load its SKU list.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class MultipleProductLambda(val activity: MultipleProductActivity) : Function0<Unit> {
    override fun invoke(): Unit {
        activity.loadSkuList()
    }
}
