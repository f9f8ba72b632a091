/*
 * Builds the ApiService from ServiceLocator's Retrofit on the first getApi call, then reuses it.
 */
package com.raltevo.simple

object ApiHolder {
    private val apiLazy = lazy {
        ServiceLocator.getInstance().getRetrofit().create(ApiService::class.java)
    }

    @JvmStatic
    fun getApi(): ApiService {
        return apiLazy.value
    }
}
