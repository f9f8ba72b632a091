/*
 * Routes Activity Result callbacks, Huawei task callbacks and Google task callbacks into one
 * Function1 callback. Activity results are passed on unchanged. Success values for any type other
 * than 1 are also passed on unchanged. Failures are wrapped in a failed Result. With type 1, a
 * return code of zero sets SkuRepository.envReady and yields success(true); any other code yields
 * a failure carrying an IapApiException built from that code and message.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.support.api.client.Status

class CallbackAdapter(
    val callback: Function1<Any?, Unit>,
    val type: Int
) : ActivityResultCallback<Any?>, OnSuccessListener<Any?>, OnFailureListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onActivityResult(o: Any?) {
        callback.invoke(o)
    }

    override fun onFailure(e: Exception) {
        callback.invoke(kotlin.Result.failure<kotlin.Any>(e))
    }

    override fun onSuccess(o: Any?) {
        val result: kotlin.Result<Boolean>
        when (type) {
            1 -> {
                // A success value that is not an IsEnvReadyResult throws ClassCastException here.
                val isEnvReadyResult = o as IsEnvReadyResult

                if (isEnvReadyResult.returnCode == 0) {
                    SkuRepository.envReady = true
                    result = kotlin.Result.success(true)
                } else {
                    result = kotlin.Result.failure(
                        IapApiException(
                            Status(
                                isEnvReadyResult.returnCode,
                                isEnvReadyResult.errMsg
                            )
                        )
                    )
                }
                StringBuilder("HWIap isEnvReady finish, isSupport=").append(SkuRepository.envReady)
                callback.invoke(result)
            }
            else -> callback.invoke(o)
        }
    }
}
