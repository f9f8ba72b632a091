/*
 * Retrofit call adapter that reports the given response type and wraps each adapted call in a
 * ProxyCallWrapper holding the interceptor.
 */
package com.raltevo.simple

import java.lang.reflect.Type
import retrofit2.CallAdapter

class InterceptingCallAdapterFactory(
    private val resultType: Type,
    private val interceptor: EmptyHolder
) : CallAdapter<Any?, Any?> {
    override fun adapt(call: ApiCall<Any?>): Any? {
        return ProxyCallWrapper(call, interceptor)
    }

    override fun responseType(): Type = resultType
}
