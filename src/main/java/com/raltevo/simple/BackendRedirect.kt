package com.raltevo.simple

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every backend host that the code names at one replacement server, keeping path and query:
 * the system property translator.backend (for example http://127.0.0.1:18080), which defaults to
 * http://127.0.0.1:18080, so no run ever reaches the named hosts. The URL literals in the code
 * stay as they are; this interceptor (in ServiceLocator's and PayApi's clients) and rewrite(String)
 * are the only places that change them.
 */
object BackendRedirect : Interceptor {
    const val PROPERTY = "translator.backend"
    const val DEFAULT_TARGET = "http://127.0.0.1:18080"

    /** The hosts that the code names, and the fixed sandbox IP. */
    @JvmField
    val HOSTS: Set<String> = setOf(
        "api.backend.example", "api.translator.example", "report.translator.example",
        "api.example", "report.example", "gateway.example", "cdn.example",
        "sandbox-api.example", "203.0.113.16"
    )

    @JvmStatic
    fun target(): HttpUrl = (System.getProperty(PROPERTY) ?: DEFAULT_TARGET).toHttpUrl()

    @JvmStatic
    fun rewrite(url: HttpUrl): HttpUrl {
        if (url.host !in HOSTS) return url
        val target = target()
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }

    /** A URL string that is not a valid http(s) URL is returned unchanged. */
    @JvmStatic
    fun rewrite(url: String): String = url.toHttpUrlOrNull()?.let { rewrite(it).toString() } ?: url

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rewrite(request.url)
        if (url == request.url) return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
