/*
 * Adapts one Kotlin callback to both an activity-result callback and a failure listener: failures
 * set SkuRepository.envReady to false and deliver Result.failure, while activity results reach the
 * callback unwrapped.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback
import com.huawei.hmf.tasks.OnFailureListener

class CallbackResultListener(private val callback: (Result<Nothing?>) -> Unit) :
    ActivityResultCallback<Any?>, OnFailureListener {
    override fun onFailure(e: Exception) {
        e.toString()
        DebugLog.debugEnabled
        SkuRepository.envReady = false
        callback(Result.failure<Nothing?>(e))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        (callback as (Any?) -> Unit).invoke(result)
    }
}
