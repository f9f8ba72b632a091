package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCallerKt

class CallbackResultListener(private val callback: (Result<Nothing?>) -> Unit) :
    ActivityResultCallback<Any?>, bg0 {
    override fun onFailure(e: Exception) {
        e.toString()
        AppFlags.disabled
        // Marks the billing environment not ready before the failure reaches the callback.
        IapManager.envReady = false
        callback(Result.failure<Nothing?>(e))
    }

    override fun onActivityResult(result: Any?) {
        ActivityResultCallerKt.b(callback, result)
    }
}
