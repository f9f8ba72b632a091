/*
 * Wraps an ApiCall<T> so that asynchronous results arrive as ResultState<T>. Network errors, HTTP
 * errors and failed business wrappers are all delivered through onResponse as a successful
 * ApiResponse that carries a Failure. Only enqueue is wrapped, because execute throws. Cancel,
 * request, timeout and the state queries go straight to the inner call.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.bean.TranslatorWrapper
import okhttp3.Request
import okio.Timeout

class ProxyCallWrapper<T>(
        private val proxyCall: ApiCall<T>,
        private val interceptor: EmptyHolder
) : ApiCall<ResultState<T>> {

    companion object {
        val TAG: String = ProxyCallWrapper::class.java.simpleName
    }

    override fun isCanceled() = proxyCall.isCanceled

    override fun enqueue(callback: ApiCallback<ResultState<T>>) {
        proxyCall.enqueue(object : ApiCallback<T> {
            override fun onFailure(call: ApiCall<T>, t: Throwable) {
                // When the inner call was cancelled, the failure is only logged and the outer
                // callback is never invoked.
                if (proxyCall.isCanceled) {
                    logd(TAG) { "[OnFailure]${t.message}" }
                } else {
                    loge(TAG) { "[onFailure]${t.message}" }
                    callback.onResponse(
                        this@ProxyCallWrapper,
                        ApiResponse.success(ResultState.Failure.Error(t))
                    )
                }
            }

            override fun onResponse(call: ApiCall<T>, response: ApiResponse<T>) {
                logd(TAG) { "[onResponse]${response.body()}" }
                val toPublished: ApiResponse<ResultState<T>> =
                    if (proxyCall.isCanceled) {
                        // Cancellation is checked after the response arrives too, so a late
                        // response is replaced by an error.
                        ApiResponse.success(ResultState.Failure.Error(TranslationIOException("请求取消了")))
                    } else {
                        // 将响应转为结果，业务失败的包装体转为错误
                        var result: ResultState<T> = try {
                            // Non-2xx responses become ResponseError. An exception thrown while
                            // building the result becomes Error.
                            if (response.isSuccessful) ResultState.Success(response)
                            else ResultState.Failure.ResponseError(response)
                        } catch (e: Throwable) {
                            ResultState.Failure.Error(e)
                        }
                        // Only a body that is a TranslatorWrapper or a TranslatorVipWrapper is
                        // inspected. Any other body type passes through as a success.
                        if (result is ResultState.Success && result.body() is TranslatorWrapper<*>) {
                            val wrapper = result.body() as TranslatorWrapper<*>
                            if (!wrapper.isSuccessful()) {
                                // Uses the server's messageInfo when present, and otherwise a
                                // fixed fallback text.
                                val messageInfo = wrapper.message?.messageInfo ?: "Network unknown error"
                                result = ResultState.Failure.Error(TranslationIOException(messageInfo))
                            }
                        } else if (result is ResultState.Success && result.body() is TranslatorVipWrapper<*>) {
                            // A failed VIP wrapper always uses the fallback text, with no server
                            // message.
                            if (!(result.body() as TranslatorVipWrapper<*>).isSuccessful()) {
                                result = ResultState.Failure.Error(TranslationIOException("Network unknown error"))
                            }
                        }
                        // Even failures are wrapped in ApiResponse.success, so callers read the
                        // outcome from the ResultState.
                        ApiResponse.success(result)
                    }
                callback.onResponse(
                    this@ProxyCallWrapper,
                    toPublished
                )
            }
        })
    }

    override fun request(): Request = proxyCall.request()

    override fun timeout(): Timeout = proxyCall.timeout()

    override fun isExecuted(): Boolean = proxyCall.isExecuted

    /** Only the asynchronous path is wrapped; suspend methods enqueue. */
    override fun execute(): ApiResponse<ResultState<T>> = throw UnsupportedOperationException("ProxyCallWrapper is enqueued only")

    override fun cancel() = proxyCall.cancel()

    /**
     * The copy wraps a clone of the inner call and reuses the same interceptor, so it can be
     * enqueued again.
     */
    override fun clone(): ApiCall<ResultState<T>> {
        val cloneCall = proxyCall.clone()
        return ProxyCallWrapper(cloneCall, interceptor)
    }

}
