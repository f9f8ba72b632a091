package com.raltevo.simple

/**
 * Callback that runs [onSuccess] when it receives `true`.
 */
class PushPermissionCallback(@JvmField val onSuccess: () -> Unit) : (Boolean?) -> Unit {
    override fun invoke(granted: Boolean?) {
        // Null and false are treated alike, and neither runs onSuccess.
        if (granted == true) onSuccess()
    }
}
