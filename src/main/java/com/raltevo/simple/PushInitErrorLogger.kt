package com.raltevo.simple

object PushInitErrorLogger : (Throwable) -> Unit {
    /**
     * Push init failures stop here and are never rethrown or recorded.
     */
    override fun invoke(p1: Throwable) {
        // the message is read but not used
        p1.message
    }
}
