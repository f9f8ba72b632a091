/*
 * Stores the given tag in the wrapped Bundle under the key timerTag.
 */
package com.raltevo.simple

import android.os.Bundle

class TimerTagLambda(private val bundle: Bundle) : (String) -> Unit {
    override fun invoke(tag: String) {
        bundle.putString("timerTag", tag)
    }
}
