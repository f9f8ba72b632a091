package com.raltevo.simple

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks requests to the hosts in encryptionHosts (the gateway) for the gateway's encrypted
 * exchange. The gateway's scheme is not part of this tree, so such requests, like all others, are
 * passed on unchanged; with enabled false nothing is checked at all.
 */
class EncryptionInterceptor(
    private val enabled: Boolean,
    private val encryptionHosts: Set<String>,
    private val logParams: LogParams
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (enabled && request.url.host in encryptionHosts && logParams.useDefaultLog) {
            LogUtil.log(logParams.tag, "gateway request ${request.url}")
        }
        return chain.proceed(request)
    }
}
