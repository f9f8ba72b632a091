/*
 * Callback that cancels the wrapped call whenever it runs and ignores the throwable, which may be
 * null.
 */
package com.raltevo.simple

class CancelCallOnError(private val call: ApiCall<*>) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
