/*
 * Lazily builds one shared Retrofit-style configuration and its OkHttp client, and caches both in
 * fields so later getRetrofit calls return the same objects. getInstance hands out a single
 * ServiceLocator created under a synchronized lazy. The client uses sixty-second timeouts,
 * interceptors in a fixed order, and direct connections with no proxy.
 */
package com.raltevo.simple

import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy
import java.net.Proxy
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

class ServiceLocator {
    /**
     * retrofit.
     */
    @JvmField
    var retrofit: RetrofitConfig? = null
    @JvmField
    var okHttpClient: OkHttpClient? = null

    fun getRetrofit(): RetrofitConfig {
        // The two fields are checked separately, so a client that is already set is reused and
        // only the Retrofit config gets built.
        if (retrofit == null) {
            if (okHttpClient == null) {
                val loggingInterceptor = HttpLoggingInterceptor(RetrofitLogger.INSTANCE)
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                val encryptionHostSet = HashSet<String>()
                // The host part of the gateway URL goes into the encryption host set.
                val url = "http://gateway.example/"
                // For this URL, start is 7, there is no colon, and the slash after the host ends
                // it, which gives gateway.example. A URL with a port would be cut at the colon.
                val start = url.indexOf("//") + 2
                val slashIndex = url.indexOf("/", start)
                val colonIndex = url.indexOf(":", start)
                val host = if (colonIndex != -1) {
                    url.substring(start, colonIndex)
                } else if (slashIndex != -1) {
                    url.substring(start, slashIndex)
                } else {
                    url.substring(start, url.length)
                }
                encryptionHostSet.add(host)
                val timeoutSeconds = 60L
                val logParams = LogParams(false)
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                // Application interceptors run in the order they are added, so encryption sees
                // each request before the redirect and the optional logging.
                builder.addInterceptor(EncryptionInterceptor(true, encryptionHostSet, logParams))
                // Every backend host goes to the replacement server (BackendRedirect, translator.backend).
                builder.addInterceptor(BackendRedirect)
                if (logParams.useDefaultLog) {
                    LogUtil.log(logParams.tag, "addNetworkInterceptor")
                    builder.addInterceptor(LoggingInterceptor(RequestLogHandler(logParams)))
                }
                // The body-level logger is wrapped as a network interceptor, so it sees requests
                // as they are sent on the wire, after the application interceptors.
                okHttpClient = builder
                    .addNetworkInterceptor(HttpLoggingWrapper(loggingInterceptor))
                    .proxy(Proxy.NO_PROXY)
                    .proxySelector(DisabledProxySelector())
                    .hostnameVerifier(hostnameVerifier)
                    .build()
            }
            val client = okHttpClient!!
            val retrofitBuilder = RetrofitConfig.Builder()
            retrofitBuilder.baseUrl("https://api.backend.example/")
            retrofitBuilder.converterFactories.add(DefaultConverterFactory())
            // LONG_OR_DOUBLE makes untyped JSON numbers decode as Long when they are integral and
            // as Double otherwise. LongSerializationPolicy.STRING writes long values as JSON
            // strings.
            val policy = ToNumberPolicy.LONG_OR_DOUBLE
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setNumberToNumberStrategy(policy)
                .setObjectToNumberStrategy(policy)
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .create()
            Objects.requireNonNull(gson, "gson == null")
            retrofitBuilder.converterFactories.add(JsonConverterFactory(gson))
            retrofitBuilder.callAdapterFactories.add(ResultCallAdapterFactory(EmptyHolder()))
            // The cached OkHttp client becomes the call factory.
            retrofitBuilder.callFactory = client
            retrofit = retrofitBuilder.build()
        }
        return retrofit!!
    }

    object LazyInstanceFactory : () -> ServiceLocator {
        override fun invoke(): ServiceLocator {
            return ServiceLocator()
        }
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<ServiceLocator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInstanceFactory)
        @JvmField
        val instance: ServiceLocator? = null

        @JvmField
        val hostnameVerifier: HostnameVerifier = HostnameVerifier { hostname: String?, session: SSLSession? ->
            if (hostname != null && session != null) {
                OkHostnameVerifier.verify(hostname, session)
            } else {
                false
            }
        }

        @JvmStatic
        fun getInstance(): ServiceLocator = lazyInstance.value
    }
}
