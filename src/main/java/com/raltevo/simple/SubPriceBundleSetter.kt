/*
 * Callback that stores the received price in the bundle under "subPrice", followed by a slash and
 * the detail's renewal period.
 */
package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.bean.sub.SkuDetail

class SubPriceBundleSetter(private val bundle: Bundle, private val detail: SkuDetail) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        bundle.putString("subPrice", "$p1/${detail.renewalPeriod}")
    }
}
