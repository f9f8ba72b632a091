package com.raltevo.simple

object ServiceHolder {
    /**
     * Kotlin's default lazy is synchronized, so the Retrofit service is created once, on first
     * access.
     */
    val serviceLazy: Lazy<UserApi> = lazy {
        ApiClient.getInstance().getRetrofit().create(UserApi::class.java)
    }
}
