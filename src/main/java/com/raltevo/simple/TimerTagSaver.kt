/*
 * Stores each received tag in the bundle under the key timerTag.
 */
package com.raltevo.simple

import android.os.Bundle

class TimerTagSaver(
    val args: Bundle
) : (String) -> Unit {
    override fun invoke(tag: String) {
        args.putString("timerTag", tag)
    }
}
