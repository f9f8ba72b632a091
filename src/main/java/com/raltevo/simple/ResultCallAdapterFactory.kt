/*
 * Handles Retrofit methods whose return type is ApiCall<ResultState<T>>: it unwraps T and returns
 * an InterceptingCallAdapterFactory built with T and the held interceptor. Any other return type
 * gets null, so Retrofit tries the next factory.
 */
package com.raltevo.simple

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory(private val outInterceptor: EmptyHolder) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != ApiCall::class.java) return null
        // Requires ApiCall to be parameterized, because a raw type fails this cast.
        val upperType = getParameterUpperBound(0, returnType as ParameterizedType)

        return if (getRawType(upperType) != ResultState::class.java) {
            // 如果泛型不对, 则不由本CallAdapter处理, 交由其他CallAdapter处理
            null
        } else {
            val type = getParameterUpperBound(0, (upperType as ParameterizedType))
            return InterceptingCallAdapterFactory(type, outInterceptor)
        }

    }
}
