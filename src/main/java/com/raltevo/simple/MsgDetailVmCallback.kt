package com.raltevo.simple

/**
 * Stateless, so one shared instance serves every caller.
 */
object MsgDetailVmCallback : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        // The result is not used.
    }
}
