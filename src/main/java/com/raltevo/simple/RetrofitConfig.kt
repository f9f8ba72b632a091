package com.raltevo.simple

import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The app's handle on a real retrofit2.Retrofit. Its Builder keeps the factory lists and the call
 * factory as fields, the way ServiceLocator and PhoneLoginHelper fill them, and hands them to
 * Retrofit.Builder in order when built.
 */
class RetrofitConfig(val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    class Builder {
        val converterFactories: MutableList<Converter.Factory> = ArrayList()
        val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
        var callFactory: Call.Factory? = null
        var client: OkHttpClient? = null
        private var baseUrl: String? = null

        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        /** callFactory wins over client when both are set; with neither, Retrofit makes its own client. */
        fun build(): RetrofitConfig {
            val builder = Retrofit.Builder().baseUrl(checkNotNull(baseUrl) { "Base URL required." })
            (callFactory ?: client)?.let { builder.callFactory(it) }
            converterFactories.forEach { builder.addConverterFactory(it) }
            callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
            return RetrofitConfig(builder.build())
        }
    }
}
