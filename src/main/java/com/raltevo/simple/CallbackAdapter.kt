package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCallerKt
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.support.api.client.Status

/**
 * Passes results from Activity Result and HMS IAP listeners to one callback. `type` chooses how
 * onSuccess reads the value.
 */
class CallbackAdapter(
    val callback: Function1<Any?, Unit>,
    val type: Int
) : ActivityResultCallback<Any?>, SuccessListener, FailureListener, ActivityResultListener {
    override fun onActivityResult(o: Any?) {
        ActivityResultCallerKt.a(callback, o)
    }

    /**
     * The exception is wrapped in Result.failure rather than thrown.
     */
    override fun onFailure(e: Exception) {
        callback.invoke(kotlin.Result.failure<kotlin.Any>(e))
    }

    override fun onSuccess(o: Any?) {
        val result: kotlin.Result<Boolean>
        // Other types pass the raw success object through unchanged.
        when (type) {
            1 -> {
                // With type 1 the object must be an IsEnvReadyResult, or this cast throws
                // ClassCastException.
                val isEnvReadyResult = o as IsEnvReadyResult

                // Only returnCode 0 counts as ready, and this path never sets envReady back to
                // false.
                if (isEnvReadyResult.returnCode == 0) {
                    IapManager.envReady = true
                    result = kotlin.Result.success(true)
                } else {
                    // The failure keeps the IAP return code and message in an IapApiException.
                    result = kotlin.Result.failure(
                        IapApiException(
                            Status(
                                isEnvReadyResult.returnCode,
                                isEnvReadyResult.errMsg
                            )
                        )
                    )
                }
                MessageBuilder.create("HWIap isEnvReady finish, isSupport=").append(IapManager.envReady)
                BuildConfig.LOG_DEBUG
                callback.invoke(result)
            }
            else -> callback.invoke(o)
        }
    }
}
