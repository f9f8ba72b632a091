package com.raltevo.simple

import android.os.Bundle

/** Puts the shown price (yuan text) of the trial exit dialog under "showPrice". */
class TrialShowPriceWriter(private val bundle: Bundle) : (String) -> Unit {
    override fun invoke(showPrice: String) {
        bundle.putString("showPrice", showPrice)
    }
}
