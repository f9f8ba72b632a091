/*
 * Takes a Throwable as a one-argument function and reads its message.
 */
package com.raltevo.simple

class MsgDetailErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val errMsg = throwable.message
        errMsg
    }
}
