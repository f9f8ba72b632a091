package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

/** Where LoggingInterceptor writes each line, tagged with the level it belongs to. */
interface HttpLogger {
    fun logBody(level: HttpLoggingInterceptor.Level, message: String)
}
