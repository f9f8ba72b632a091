package com.raltevo.simple

/** The unbind request failed: only logged, sign-out goes on regardless. */
object UnbindErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtil.error("UnbindErrorHandler", "unbind failed ${error.message}")
    }
}
