package com.raltevo.simple

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Swaps a request's scheme, host and port for the base URL that resolveBaseUrl gives for its
 * MyNewBaseUrlName header (set with @Headers("MyNewBaseUrlName:tag")). The header is removed; an
 * empty or null base URL leaves the URL as it is.
 */
abstract class BaseUrlInterceptor(val okHttpClient: OkHttpClient) : Interceptor {

    abstract fun resolveBaseUrl(newBaseUrTag: String, request: Request): String?

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.header(HEADER) ?: return chain.proceed(request)
        val builder = request.newBuilder().removeHeader(HEADER)
        val base = resolveBaseUrl(tag, request)?.toHttpUrlOrNull()
        if (base != null) {
            builder.url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER = "MyNewBaseUrlName"
    }
}
