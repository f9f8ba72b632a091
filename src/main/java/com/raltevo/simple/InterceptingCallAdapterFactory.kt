package com.raltevo.simple

import java.lang.reflect.Type

/**
 * Wraps every call in a ProxyCallWrapper that shares one interceptor.
 */
class InterceptingCallAdapterFactory(
    private val resultType: Type,
    private val interceptor: EmptyHolder
) : CallAdapter {
    override fun adapt(call: ApiCall): Any? {
        return ProxyCallWrapper(call, interceptor)
    }

    /**
     * Reports the type given at construction, not one read from the call.
     */
    override fun responseType(): Type = resultType
}
