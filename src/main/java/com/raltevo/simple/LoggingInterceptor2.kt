/*
 * Wraps an HttpLoggingInterceptor and chooses its level for each request before delegating: a
 * request carrying either headers-only marker logs headers only, and every other request logs full
 * bodies.
 */
package com.raltevo.simple

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络请求的日志拦截器
 */
abstract class LoggingInterceptor2(
    private val loggingInterceptor: HttpLoggingInterceptor
) : Interceptor {
    public override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isHeadersOnly =
            hasAnnotation(request, HeadersOnlyLogAnnotation::class.java) ||
                    hasAnnotation(request, HeadersOnlyLogMarker::class.java)
        val level = if (!isHeadersOnly) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS
        // The level is set just before delegating so the wrapped interceptor logs this request at
        // the chosen level.
        loggingInterceptor.setLevel(level)
        return loggingInterceptor.intercept(chain)
    }

}
