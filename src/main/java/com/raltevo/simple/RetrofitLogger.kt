/*
 * HttpLoggingInterceptor logger that drops all output; INSTANCE is one shared object, a static
 * field for Java.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

class RetrofitLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Messages are discarded.
    }

    companion object {
        @JvmField
        val INSTANCE = RetrofitLogger()
    }
}
